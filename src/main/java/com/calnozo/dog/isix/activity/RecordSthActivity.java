package com.calnozo.dog.isix.activity;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.a.a.c.b;
import com.chad.library.a.a.c.e_2;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.adapter.TodoAdapter;
import com.calnozo.dog.isix.base.BaseActivity;
import com.calnozo.dog.isix.entity.SthModel;
import com.calnozo.dog.isix.entity.UpdateEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

/**
 * Lists SthModel rows. A tap opens the editor and a finish-view click marks the row done, each
 * only after showAd. A long press confirms before deleting.
 */
public class RecordSthActivity extends BaseActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    public List<SthModel> records;
    private TodoAdapter adapter;
    /**
     * onLayoutReady acts on at most one of these per run. If both are set, selectedSth wins and
     * completeSth is dropped.
     */
    private SthModel selectedSth, completeSth;
    private int pendingAction = 0;

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(com.chad.library.a.a.a baseAdapter, View v, int position) {
        selectedSth = adapter.z(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sth;
    }

    @Override
    protected void initView() {
        topbar.t("记事");
        topbar.m().setOnClickListener(v -> onBackClick(v));
        records = LitePal.findAll(SthModel.class);
        list1.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new TodoAdapter();
        adapter.g(records);
        list1.setAdapter(adapter);
        adapter.f(R.id.finish);
        adapter.T((adapter1, view1, i) -> onItemClick(adapter1, view1, i));
        adapter.Q(new b() {
            @Override
            public void a(com.chad.library.a.a.a baseAdapter, View view, int position) {
                completeSth = adapter.z(position);
                showAd();
            }
        });
        adapter.V(new e_2() {
            @Override
            public boolean a(com.chad.library.a.a.a baseAdapter, View view1, int position) {
                com.qmuiteam.qmui.widget.dialog.b.b_2 builder = new com.qmuiteam.qmui.widget.dialog.b.b_2(hostActivity).setTitle("提示信息：");
                builder.b("确定要删除该事件吗？");
                builder.addAction("取消", new com.qmuiteam.qmui.widget.dialog.c.b() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
                        dialog.dismiss();
                    }
                })
                        .addAction(0, "删除", 2, new com.qmuiteam.qmui.widget.dialog.c.b() {
                            @Override
                            public void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
                                // Deletes by the id of the row at the long-pressed position, then
                                // reloads the whole table instead of removing a single adapter
                                // item.
                                LitePal.delete(SthModel.class, adapter
                                        .z(position).getId());
                                records = LitePal.findAll(SthModel.class);
                                adapter.O(records);
                                Toast.makeText(hostActivity, "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                return true;
            }
        });
        adapter.L(R.layout.empty_view);
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onLayoutReady() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedSth != null) {
                    AddSthActivity.openEditor(activityContext, selectedSth, 1);
                } else if (completeSth != null) {
                    ContentValues values = new ContentValues();
                    // The state is stored as the string "1". The update touches only this column
                    // of the row with completeSth's id.
                    values.put("state", "1");
                    LitePal.update(SthModel.class, values, completeSth.getId());
                    // Posts UpdateEvent after the state change so that other subscribers can
                    // refresh.
                    org.greenrobot.eventbus.c.c().l(new UpdateEvent());
                    records = LitePal.findAll(SthModel.class);
                    adapter.O(records);
                }
                // Both selections are cleared after every run, so a later onLayoutReady does not
                // repeat an edit or a completion.
                selectedSth = null;
                completeSth = null;
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on resume so changes made in AddSthActivity show up.
        records = LitePal.findAll(SthModel.class);
        adapter.O(records);
    }
}
