/*
 * Shows the saved growth records (length and weight) in a list and puts the newest one in two
 * header texts. initViews loads every WeightModel row through LitePal, fills the RecordAdapter and
 * calls showLatestRecord. onResume reloads the rows and replaces the adapter data, so records
 * added elsewhere appear on return. The add button only sets pendingAction to 1 and calls showAd.
 * The jump to WeightActivity with type 0 happens later in onLayoutReady, which resets
 * pendingAction to -1 whatever it found.
 */
package com.calnozo.dog.isix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.adapter.RecordAdapter;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.WeightModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class RecordActivity extends BaseActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    public List<WeightModel> records;
    private RecordAdapter adapter;
    private WeightModel selected;
    /**
     * -1 means nothing is pending; 1 means WeightActivity should open when onLayoutReady runs.
     */
    private int pendingAction = -1;

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        pendingAction = 1;
        showAd();
    }

    private void showLatestRecord() {
        // With no rows, the header texts keep what they showed before and selected is unchanged.
        // With three rows, index 2 is shown, so a length of 45 becomes "45cm".
        if (records.size() > 0) {
            // findAll returns rows in id order, so the last one is the newest.
            selected = records.get(records.size() - 1);
            title1.setText(selected.getLength() + "cm");
            title2.setText(selected.getWeight() + "Kg");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("成长记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topbar.addRightImageButton(R.mipmap.ic_add, R.id.top_bar_right_image).setOnClickListener(v -> onAddClick(v));
        records = LitePal.findAll(WeightModel.class);
        list1.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new RecordAdapter();
        adapter.addData(records);
        list1.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        showLatestRecord();
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onLayoutReady() {
        // The check runs in a posted Runnable, so it happens on a later UI-thread turn rather than
        // inside this call.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    Intent it = new Intent(hostActivity, WeightActivity.class);
                    it.putExtra("type", 0);
                    startActivity(it);
                }
                pendingAction = -1;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        records = LitePal.findAll(WeightModel.class);
        // setNewInstance replaces the list the adapter holds instead of appending, so repeated
        // resumes do not duplicate rows.
        adapter.setNewInstance(records);
        showLatestRecord();
    }
}
