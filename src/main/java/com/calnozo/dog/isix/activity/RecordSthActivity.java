/*
 * Lists to-do entries (SthModel rows) and handles taps, taps on the row's finish view, and long
 * presses. A tap stores the entry in selectedSth, and a finish tap stores it in completeSth. Each
 * then calls showAd, and onLayoutReady later acts on whichever entry was stored: it opens the
 * editor or marks the entry done. A long press asks for confirmation and then deletes the row
 * directly. Every data change is followed by an UpdateEvent on the default EventBus and a fresh
 * findAll. onResume reloads too, so edits made in the editor show up.
 */
package com.calnozo.dog.isix.activity;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.adapter.TodoAdapter;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.SthModel;
import com.calnozo.dog.isix.entity.UpdateEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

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
     * At most one of these is acted on per onLayoutReady run, and both are cleared afterwards.
     */
    private SthModel selectedSth, completeSth;
    private int pendingAction = 0;

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View v, int position) {
        selectedSth = adapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sth;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("记事");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        records = LitePal.findAll(SthModel.class);
        list1.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new TodoAdapter();
        adapter.addData(records);
        list1.setAdapter(adapter);
        // Child clicks are reported only for ids registered here, so without this the finish
        // listener below would never fire.
        adapter.addChildClickViewIds(R.id.finish);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                completeSth = adapter.getItem(position);
                showAd();
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The delete action reads the item at the position captured when the long press
                // happened.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(hostActivity).setTitle("提示信息：");
                builder.setMessage("确定要删除该事件吗？");
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Deletes by the row's database id, then reloads the whole table
                                // instead of removing one adapter item, so the list shows exactly
                                // what is stored.
                                LitePal.delete(SthModel.class, adapter
                                        .getItem(position).getId());
                                EventBus.getDefault().post(new UpdateEvent());
                                records = LitePal.findAll(SthModel.class);
                                adapter.setNewInstance(records);
                                Toast.makeText(hostActivity, "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
        });
        adapter.setEmptyView(R.layout.empty_view);
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onLayoutReady() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // The editor takes priority: if both fields were set, only selectedSth is handled
                // and completeSth is dropped.
                if (selectedSth != null) {
                    AddSthActivity.openEditor(activityContext, selectedSth, 1);
                } else if (completeSth != null) {
                    ContentValues values = new ContentValues();
                    // Only the state column is written, as the string "1", for the row with
                    // completeSth's id.
                    values.put("state", "1");
                    LitePal.update(SthModel.class, values, completeSth.getId());
                    EventBus.getDefault().post(new UpdateEvent());
                    records = LitePal.findAll(SthModel.class);
                    adapter.setNewInstance(records);
                }
                // Clearing both here means a later onLayoutReady does nothing unless a new tap
                // sets one again.
                selectedSth = null;
                completeSth = null;
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes saved by the editor opened above appear on return.
        records = LitePal.findAll(SthModel.class);
        adapter.setNewInstance(records);
    }
}
