/*
 * Lists every stored CostModel and lets the user add one. initViews wires the back and add
 * buttons, loads all rows through LitePal into a CostAdapter with an empty-view layout, and shows
 * the banner. onResume reloads the whole table each time, so a record saved in AddCostActivity
 * shows up on return. The add button sets pendingAdd and calls showAd, and AddCostActivity is
 * opened once BaseActivity calls onLayoutReady.
 */
package com.calnozo.dog.isix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.adapter.CostAdapter;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.CostModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class AcountsActivity extends BaseActivity {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private CostAdapter costAdapter;
    public List<CostModel> costs;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * -1 means idle and 1 means the add button was pressed. onLayoutReady acts only on 1 and
     * then resets to -1, so one press opens the editor at most once.
     */
    private int pendingAdd = -1;

    private void onAddClicked(View view) {
        pendingAdd = 1;
        showAd();
    }

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acounts;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("账单");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        // The right-hand button reuses the top_bar_right_image id.
        topbar.addRightTextButton("添加账单", R.id.top_bar_right_image).setOnClickListener(v -> onAddClicked(v));
        costs = LitePal.findAll(CostModel.class);
        list1.setLayoutManager(new LinearLayoutManager(activityContext));
        costAdapter = new CostAdapter();
        costAdapter.addData(costs);
        list1.setAdapter(costAdapter);
        costAdapter.setEmptyView(R.layout.empty_view);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    public void onResume() {
        super.onResume();
        costs = LitePal.findAll(CostModel.class);
        // setNewInstance swaps in the fresh query result; on the first resume this repeats the
        // load already done in initViews.
        costAdapter.setNewInstance(costs);
    }

    @Override
    protected void onLayoutReady() {
        // The check is posted to the list's message queue and runs after the current pass rather
        // than inside onLayoutReady.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if(pendingAdd==1){
                    Intent intent = new Intent(activityContext, AddCostActivity.class);
                    // Type 0 is the mode in which AddCostActivity saves a new CostModel.
                    intent.putExtra("type", 0);
                    startActivity(intent);

                }
                pendingAdd = -1;
            }
        });
    }
}
