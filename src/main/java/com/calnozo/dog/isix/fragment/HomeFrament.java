/*
 * Shows a home screen with a horizontal strip of four image tabs and three tappable views, each of
 * which opens a different activity. initViews fills the RecyclerView with a TabIconAdapter over
 * the image resource ids. A click on bgv, heart or test calls onClick, which records the view id
 * in selectedId and calls triggerPendingNavigation. handlePendingNavigation switches on that id to
 * start FeelActivity, TransActivity or TestActivity, then clears it.
 */
package com.calnozo.dog.isix.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.activity.FeelActivity;
import com.calnozo.dog.isix.activity.TestActivity;
import com.calnozo.dog.isix.activity.TransActivity;
import com.calnozo.dog.isix.context.BaseFragment;
import com.calnozo.dog.isix.adapter.TabIconAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Arrays;

public class HomeFrament extends BaseFragment {
    /**
     * -1 means no click is waiting. A real view id replaces it, and it is set back to -1 after
     * each handled navigation.
     */
    private int selectedId = -1;
    @BindView(R.id.bgv)
    QMUIAlphaImageButton bgv;
    @BindView(R.id.tabList)
    RecyclerView tabList;
    private TabIconAdapter tabAdapter;
    private Integer[] tabImages = new Integer[]{
            R.mipmap.img1,
            R.mipmap.img2,
            R.mipmap.img3,
            R.mipmap.img4,
    };

    @Override
    protected void initViews() {
        tabList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tabAdapter = new TabIconAdapter(Arrays.asList(tabImages));
        tabList.setAdapter(tabAdapter);
    }

    @Override
    protected void handlePendingNavigation() {
        // Posting to bgv's queue runs the switch on the UI thread once the current work is done,
        // not inside this call.
        bgv.post(new Runnable() {
            @Override
            public void run() {
                if (selectedId != -1) switch (selectedId){
                    case R.id.bgv:
                        startActivity(new Intent(getContext(), FeelActivity.class));
                        break;
                    case R.id.heart:
                        startActivity(new Intent(getContext(), TransActivity.class));
                        break;
                    case R.id.test:
                        startActivity(new Intent(getContext(), TestActivity.class));
                        break;
                }
                selectedId = -1;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @OnClick({R.id.bgv, R.id.heart, R.id.test})
    public void onClick(View view) {
        // The id is stored first so that handlePendingNavigation can switch on it.
        selectedId = view.getId();
        triggerPendingNavigation();
    }

}
