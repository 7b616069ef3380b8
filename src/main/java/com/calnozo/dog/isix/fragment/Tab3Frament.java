/*
 * Shows task counts and a money total read from the LitePal database, and opens the records,
 * accounts or add screens. initViews subscribes the fragment to the default EventBus and fills the
 * three TextViews, and each UpdateEvent refills them on the main thread. Clicks on check, accounts
 * and add store the view id in selectedId and call triggerPendingNavigation.
 * handlePendingNavigation starts the matching activity and clears the id.
 */
package com.calnozo.dog.isix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.activity.AcountsActivity;
import com.calnozo.dog.isix.activity.AddSthActivity;
import com.calnozo.dog.isix.activity.RecordSthActivity;
import com.calnozo.dog.isix.context.BaseFragment;
import com.calnozo.dog.isix.entity.CountModel;
import com.calnozo.dog.isix.entity.SthModel;
import com.calnozo.dog.isix.entity.UpdateEvent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab3Frament extends BaseFragment {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count2)
    TextView count2;
    /**
     * -1 means no pending click. handlePendingNavigation sets it back to -1 after each run.
     */
    private int selectedId = -1;

    @Override
    protected void initViews() {
        // EventBus throws if the same subscriber registers twice, so this check lets initViews run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateCounts();
    }

    /**
     * Called from initViews and on every UpdateEvent. It sets view text, so it must run on the main
     * thread.
     */
    private void updateCounts() {
        // Items are counted by their state column, "1" for finished and "0" for unfinished. Rows
        // with any other state appear in neither count.
        List<SthModel> finishDatas = LitePal.where("state = ?", "1").find(SthModel.class);
        List<SthModel> unfinishedDatas = LitePal.where("state = ?", "0").find(SthModel.class);

        // An empty list takes the else branch and prints 0, the same text that size() would give.
        // Three finished rows print 3.
        if (finishDatas.size() > 0){
            count2.setText("已完成事件: " + finishDatas.size());
        } else {
            count2.setText("已完成事件: 0");
        }

        if (unfinishedDatas.size() > 0){
            count.setText("未完成：" + unfinishedDatas.size());
        } else {
            count.setText("未完成：0");
        }

        CountModel  existing = LitePal.findFirst(CountModel.class);

        // With no CountModel row yet, 0.00 is shown and a row with total 0 is saved. Later calls
        // then take the else branch and read that row.
        if (existing == null){
            money.setText("0.00");

            CountModel model = new CountModel();
            model.setTotal(0.00);
            model.save();

        } else {
            // Two decimals, like the "0.00" literal above: 12.5 shows "12.50".
            money.setText(String.format(Locale.CHINA, "%.2f", existing.getTotal()));
        }

    }


    @OnClick({R.id.check, R.id.accounts, R.id.add,})
    public void onClick(View view) {
        selectedId = view.getId();
        triggerPendingNavigation();
    }

    @Override
    protected void handlePendingNavigation() {
        // As on the home screen, the switch is posted to the UI thread and runs after the click
        // handler returns.
        money.post(new Runnable() {
            @Override
            public void run() {
                if (selectedId != -1)switch (selectedId){
                    case R.id.check:
                        startActivity(new Intent(context, RecordSthActivity.class));
                        break;
                    case R.id.accounts:
                        startActivity(new Intent(context, AcountsActivity.class));
                        break;
                    case R.id.add:
                        startActivity(new Intent(context, AddSthActivity.class));
                        break;
                }
                selectedId = -1;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(UpdateEvent event) {
        updateCounts();
    }
}
