/*
 * Home screen fragment that fills life-statistic text views from refresh events, shows one of five
 * clock styles chosen from stored preferences, and lists saved log entries newest first with
 * tap-to-open and long-press-to-delete. The click handlers never start activities themselves: each
 * records a pending log position, log model or action code, and handlePendingNavigation reads them
 * in that priority order, starts one activity and resets all three. Views are looked up through
 * findCachedView, whose map is cleared when the view hierarchy is destroyed. initViews registers
 * for EventBus messages and onDestroy unregisters.
 */
package com.calnozo.dog.isix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.ViewIds;
import com.calnozo.dog.isix.activity.ChangeStyleActivity;
import com.calnozo.dog.isix.activity.LogActivity;
import com.calnozo.dog.isix.activity.RecordActivity;
import com.calnozo.dog.isix.activity.SetDateActivity;
import com.calnozo.dog.isix.context.BaseFragment;
import com.calnozo.dog.isix.adapter.LogAdapter;
import com.calnozo.dog.isix.entity.LogModel;
import com.calnozo.dog.isix.entity.MessageEvent;
import com.calnozo.dog.isix.entity.MyLifeModel;
import com.calnozo.dog.isix.utils.ScreenUtils;
import com.calnozo.dog.isix.utils.SpUtils;
import com.calnozo.dog.isix.view.style.ClockView;
import com.calnozo.dog.isix.view.style.ClockView1;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * Main page fragment showing the life statistics, the clock and the log list.
 */
public final class MainItem1Fragment extends BaseFragment  {

    /**
     * Preference store named MyLife, created in initViews and read for the clock_style key.
     */
    private SpUtils spUtils;
    /**
     * The clock currently visible; it starts as the style-1 clock and is swapped by
     * updateClockStyle.
     */
    private View clockView;

    /**
     * Log entry tapped in the list, or null when no tap is waiting.
     */
    private LogModel pendingModel;

    /**
     * Header log button number from 1 to 6, or -1 when none is waiting; it is checked before the
     * model and the action.
     */
    private int pendingPosition = -1;

    /**
     * Lowest-priority pending request, using the codes listed in bindClickListeners.
     */
    private int pendingAction = -1;
    private LogAdapter adapter;
    /**
     * Latest query result, newest id first; it is replaced after each delete and on every resume.
     */
    private List<? extends LogModel> models;
    /**
     * Maps a boxed view id to the View found for it; it is created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Loads every saved log entry in descending id order, attaches them to a vertical list and
     * installs the tap and long-press handlers.
     */
    private void setupLogList
        () {
        models = LitePal.order("id desc").find(LogModel.class);
        RecyclerView list = (RecyclerView) findCachedView( ViewIds.list1);
        this.adapter = new LogAdapter();
         list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.addData(models);

        list.setAdapter( adapter);
        // A tap only stores the tapped entry and asks for navigation instead of opening the entry
        // here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 LogModel model = MainItem1Fragment.this.adapter.getItem(position);
                 MainItem1Fragment.this.pendingModel = model;
                 MainItem1Fragment.this.triggerPendingNavigation();
             }
        });


        this.adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
             @Override
             public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                 QMUIDialog.MessageDialogBuilder dialog;
                 // A long press asks for confirmation before deleting, and the cancel action only
                 // dismisses the dialog.
                 dialog = new QMUIDialog.MessageDialogBuilder(MainItem1Fragment.this.getActivity()).setTitle("提示信息：");

                 dialog.setMessage("确定要删除这条日记吗？");
                 dialog.addAction("取消", DismissClickListener.instance).
                        addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog instance, int index) {
                                // Deletes by the id of the item at the pressed position, then
                                // rereads the whole table instead of removing one row, so the
                                // adapter keeps the same newest-first order as the database.
                                LitePal.delete(LogModel.class, MainItem1Fragment.this.adapter.getItem(position).getId());
                                models = LitePal.order("id desc").find(LogModel.class);

                                MainItem1Fragment.this.adapter.setNewInstance((List<LogModel>) models);
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                instance.dismiss();
                            }
                        }).
                        show();
                 // Returning true consumes the long press.
                 return true;
             }
        });
        // The adapter shows this layout while the list has no entries.
        adapter.setEmptyView(R.layout.empty_view);

    }

    /**
     * Gives six statistic text views equal widths: screen width minus 30dp of margin, divided by
     * three with integer truncation. For example, a 1080 px screen where dp2px returns 90 gives
     * 990, so each view gets 330 px.
     */
    private void setItemWidths () {
        int width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 30.0F));
        int textWidth = (width / 3);
        TextView item2 = (TextView) findCachedView( ViewIds.tv_main1_item1_2);

        item2.setWidth(textWidth);
        ((TextView) findCachedView( ViewIds.tv_main1_item1_3)).setWidth( textWidth);

        ((TextView) findCachedView( ViewIds.tv_main1_item1_4)).setWidth( textWidth);
        ((TextView) findCachedView( ViewIds.tv_main1_item1_5)).setWidth( textWidth);
        ((TextView) findCachedView( ViewIds.tv_main1_item1_6)).setWidth( textWidth);
        ((TextView) findCachedView( ViewIds.tv_main1_item1_7)).setWidth( textWidth);


    }

    /**
     * Shows the clock matching the saved style and hides the previously shown one.
     */
    private void updateClockStyle () {
        View newClock;
        // Style 1 is used when nothing is stored; values outside 1 to 5 return early and leave the
        // current clock visible.
        switch (spUtils.getIntValue("clock_style", 1)) {
            case 1:
                newClock = (ClockView) findCachedView( ViewIds.clock_main1_item1);
                break;
            case 2:
                newClock = (ClockView1) findCachedView( ViewIds.clock1_main1_item1);
                break;
            case 3:
                newClock = (ClockView1) findCachedView( ViewIds.clock2_main1_item1);
                break;
            case 4:
                newClock = (ClockView1) findCachedView( ViewIds.clock3_main1_item1);
                break;
            case 5:
                newClock = (ClockView1) findCachedView( ViewIds.clock4_main1_item1);
                break;
            default:
                return;
        }
        // Skipping when the chosen clock is already shown keeps it from being hidden; clockView
        // must already be set, which initViews does before calling here.
        if (clockView.equals(newClock)) return;
        clockView.setVisibility(View.GONE);
        clockView = newClock;
        clockView.setVisibility(View.VISIBLE);
    }

    /**
         * Wires the header buttons to store a pending action or log position and then navigate.
         */
        private void bindClickListeners () {

       QMUIAlphaImageButton addButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_record);
       addButton.setOnClickListener(new View.OnClickListener() {
             public final void onClick(View view) {
                 // Action codes are 1 for recording, 2 for setting the date and 3 for the clock style. -1 means no
                 // pending action.
                 pendingAction = 1;
                 triggerPendingNavigation();


             }
      });

        ((QMUIAlphaImageButton) findCachedView(ViewIds.btn_style)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingAction = 3;
                triggerPendingNavigation();
            }
        });

        QMUIAlphaTextView dateTextView = (QMUIAlphaTextView) findCachedView( ViewIds.tv_set_date);
        dateTextView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingAction = 2;
                triggerPendingNavigation();

            }
        });

         // The six log buttons store their number as the pending position instead of an action
         // code.
         QMUIAlphaImageButton firstButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_log1);
        firstButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingPosition = 1;
                triggerPendingNavigation();


            }
        });

        QMUIAlphaImageButton secondButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_log2);
        secondButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingPosition = 2;
                triggerPendingNavigation();


              }
         });

         QMUIAlphaImageButton thirdButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_log3);
        thirdButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingPosition = 3;
                triggerPendingNavigation();


                 }
        });

        QMUIAlphaImageButton fourthButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_log4);
        fourthButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingPosition = 4;
                triggerPendingNavigation();


                }
        });

       QMUIAlphaImageButton fifthButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_log5);
        fifthButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingPosition = 5;
                triggerPendingNavigation();


            }
        });

         QMUIAlphaImageButton sixthButton = (QMUIAlphaImageButton) findCachedView( ViewIds.btn_log6);
        sixthButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pendingPosition = 6;
                triggerPendingNavigation();


             }
        });

    }
    /**
     * Delivered on the main thread, so the text views can be updated directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
         public final void doEventMessage(MessageEvent messageEvent) {
        TextView tv;
        if (messageEvent != null) {
            if (messageEvent.isRefresh()) {
                MyLifeModel model = messageEvent.model;
                // A refresh event without a model returns here, before the style check, so a style
                // flag in the same event is not acted on.
                if (model == null) {
                    return;
                }

                 tv = (TextView) findCachedView( ViewIds.tv_main1_item1_1);
                tv.setText(model.getBirthday());

                // The days and age views repeat two of the grid totals, with unit suffixes added.
                tv= (TextView) (findCachedView( ViewIds.days));

                tv.setText(model.getLifeDay() + "天");
                tv =(TextView) (findCachedView( ViewIds.age));

                tv. setText(model.getLifeYear() + "岁");

                 tv = (TextView) findCachedView( ViewIds.tv_main1_item1_2);

                 tv.setText(String.valueOf(model.getLifeYear()));

                 tv = (TextView) findCachedView( ViewIds.tv_main1_item1_3);

                 tv.setText(String.valueOf(model.getLifeMonth()));
                 tv =  (TextView) findCachedView( ViewIds.tv_main1_item1_4);
                tv.setText(String.valueOf(model.getLifeWeek()));

                tv =  (TextView) findCachedView( ViewIds.tv_main1_item1_5);
                tv. setText(String.valueOf(model.getLifeDay()));
                tv = (TextView) (findCachedView( ViewIds.tv_main1_item1_6));
                 tv.setText(String.valueOf(model.getLifeHour()));
                 tv = (TextView) (findCachedView( ViewIds.tv_main1_item1_7));
                tv.setText(String.valueOf(model.getLifeMinute()));
            }

            // A single event can carry both a refresh and a style change, and both are handled.
            if (messageEvent.isUpdateStyle()) {
                updateClockStyle();
            }

        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1_item1;
    }

    @Override
    protected void initViews() {



        // EventBus throws if the same subscriber registers twice, and registration lasts until
        // onDestroy, so the check keeps a second registration from failing.
        if(! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        setItemWidths();
        // Must exist before updateClockStyle reads the stored style.
        this.spUtils = new SpUtils(getContext(), "MyLife");

        // Starts from the style-1 clock so updateClockStyle has a shown view to hide when a
        // different style is stored.
        this.clockView = findCachedView( ViewIds.clock_main1_item1);
        this.updateClockStyle();
        this.setupLogList();
        this.bindClickListeners();
    }

    @Override
    protected void handlePendingNavigation() {
      RecyclerView  list = (RecyclerView) findCachedView( ViewIds.list1);
        // Posting to the list's queue defers navigation until the main thread finishes its current
        // work.
        list.post(new Runnable() {
              public final void run() {
                // Only one request is served per run: a header log button wins over a tapped
                // entry, which wins over an action code.
                if (pendingPosition != -1) {
                    Intent intent = new Intent(getContext(), LogActivity.class);
                    intent. putExtra("type", 0);
                    // The button path sends type 0 with the button number, while the tapped-entry
                    // path below passes the model and 1 to LogActivity.start.
                    intent. putExtra("pos", pendingPosition);
                    startActivity(intent);
                } else if (pendingModel != null) {
                    LogActivity.start(context, pendingModel, 1);
                } else if (pendingAction != -1) {

                    switch (pendingAction) {
                        case 1:

                            AnkoInternals.internalStartActivity(requireActivity(), RecordActivity.class, new Pair[0]);
                            break;

                         case 2:

                              // The date screen receives a flag extra of 1 through Anko's start
                              // helper.
                              AnkoInternals.internalStartActivity(requireActivity(), SetDateActivity.class, new Pair[]{TuplesKt.to("flag", 1)});
                             break;

                        case 3:
                            startActivity(new Intent(getContext(), ChangeStyleActivity.class));
                            break;

                        default:
                            break;
                    }

                }




                // All three are cleared even when nothing matched, so a stale request cannot fire
                // on a later run.
                pendingAction=-1;
                pendingModel =null;
                pendingPosition = -1;
              }
        });
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the view for an id from the map, or looks it up under the root view and stores it.
     * Returns null while the fragment has no view; a null lookup result is stored too, but because
     * it reads back as null it is searched again next time.
     */
    public View findCachedView(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId,  view);
        }

        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViews.
        EventBus.getDefault().unregister(this);

    }

   @Override
   public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a recreated view is looked up fresh instead
        // of reusing detached ones.
        this.clearViewCache();
    }

   @Override
   public void onResume() {
        super.onResume();
        // Rereads the table on every resume so entries added or removed in other screens show up.
        models = LitePal.order("id desc").find(LogModel.class);

        adapter.setNewInstance((List<LogModel>) models);

    }

}
