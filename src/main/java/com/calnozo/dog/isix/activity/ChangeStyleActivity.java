/*
 * Lets the user pick one of five battery styles and one of five clock styles, each shown as a
 * checkbox inside a tappable frame. initViews sets up the top bar. It then restores the stored
 * choices from the "MyLife" preferences into the two style fields and checks their boxes, and
 * wires frame listeners that move the check mark and update the fields. saveStyles writes both
 * fields back, posts an update event on the default EventBus and finishes with RESULT_OK. The
 * confirm button calls saveStyles directly when both styles are 1 and calls showAd otherwise, and
 * onLayoutReady, invoked by the base class, also calls it.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.ViewIds;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.MessageEvent;
import com.calnozo.dog.isix.utils.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class ChangeStyleActivity extends BaseActivity {

    /**
     * Created in initCheckBoxes, so saveStyles depends on initViews having run first; before that
     * this field is null.
     */
    private SpUtils spUtils;
    /**
     * The battery box currently shown as checked; listeners uncheck it before pointing it at the
     * newly tapped box, which keeps one checked box per group.
     */
    private CheckBox checkBattery;
    /**
     * Same role as checkBattery for the clock group.
     */
    private CheckBox checkClock;
    /**
     * Style numbers run from 1 to 5 and match the numeric suffix of the cb_ and fl_ view ids; this
     * value is what saveStyles stores.
     */
    private int batteryStyle;
    private int clockStyle;
    /**
     * Raw map from boxed view id to View, created and filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Style 1 is the fallback when nothing is stored yet. With both at 1, the confirm button saves
     * without going through showAd.
     */
    public ChangeStyleActivity() {
        this.batteryStyle = 1;
        this.clockStyle = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_style;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.top_bar)).setTitle("更换样式");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });

        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.top_bar)).addRightImageButton(R.mipmap.ic_change_bg_sure, R.id.top_bar_right_image)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Default styles are saved directly; any other choice goes through the base class first
                    if (batteryStyle == 1 && clockStyle == 1)
                        saveStyles();
                    else
                        showAd();
                }
            });

        // Must run before setupStyleListeners, since the listeners call setChecked(false) on
        // checkBattery and checkClock, which stay null until initCheckBoxes assigns them.
        initCheckBoxes();
        setupStyleListeners();

        // Hands both containers to the base class's showBanner.
        showBanner((FrameLayout) _$_findCachedViewById(ViewIds.fl_container01), (FrameLayout) _$_findCachedViewById(ViewIds.fl_container02));
    }

    private void initCheckBoxes() {
        // Both style keys are read here and written back in saveStyles under this same store name.
        spUtils = new SpUtils(this, "MyLife");
        // The field's current value, 1 from the constructor, is the default when the key is
        // absent, so a first run selects box 01.
        batteryStyle = spUtils.getIntValue("battery_style", batteryStyle);
        // Values 2 to 5 select their own box; 1 and any other stored number fall to box 01.
        switch (batteryStyle) {
            case 2: {
                checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery02);
                break;
            }
            case 3: {
                checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery03);
                break;
            }
            case 4: {
                checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery04);
                break;
            }
            case 5: {
                checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery05);
                break;
            }
            default: {
                checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery01);
                break;
            }
        }
        checkBattery.setChecked(true);

        // Same lookup as for the battery, e.g. a stored clock_style of 4 checks cb_clock04 and
        // leaves clockStyle at 4.
        clockStyle = spUtils.getIntValue("clock_style", clockStyle);
        switch (clockStyle) {
            case 2: {
                checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock02);
                break;
            }
            case 3: {
                checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock03);
                break;
            }
            case 4: {
                checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock04);
                break;
            }
            case 5: {
                checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock05);
                break;
            }
            default: {
                checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock01);
            }
        }
        // From here on checkBattery and checkClock are non-null, which the click listeners rely on
        // when they uncheck the previous box.
        checkClock.setChecked(true);
    }

    private void setupStyleListeners() {
        // One listener serves all five battery frames and tells them apart by comparing the
        // clicked view with each cached frame by reference; this works because the cache hands
        // back the same View instance on every call.
        View.OnClickListener batteryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == _$_findCachedViewById(ViewIds.fl_battery01)) {
                    // Tapping the frame whose box is already checked returns early, so the style
                    // stays and no check mark moves.
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_battery01)).isChecked()) return;
                    // Unchecking the previous box before reassigning checkBattery keeps exactly
                    // one box checked; e.g. going from style 2 to 4 unchecks cb_battery02, checks
                    // cb_battery04 and sets batteryStyle to 4.
                    checkBattery.setChecked(false);
                    checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery01);
                    checkBattery.setChecked(true);
                    batteryStyle = 1;
                } else if (v == _$_findCachedViewById(ViewIds.fl_battery02)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_battery02)).isChecked()) return;
                    checkBattery.setChecked(false);
                    checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery02);
                    checkBattery.setChecked(true);
                    batteryStyle = 2;
                } else if (v == _$_findCachedViewById(ViewIds.fl_battery03)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_battery03)).isChecked()) return;
                    checkBattery.setChecked(false);
                    checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery03);
                    checkBattery.setChecked(true);
                    batteryStyle = 3;
                } else if (v == _$_findCachedViewById(ViewIds.fl_battery04)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_battery04)).isChecked()) return;
                    checkBattery.setChecked(false);
                    checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery04);
                    checkBattery.setChecked(true);
                    batteryStyle = 4;
                } else if (v == _$_findCachedViewById(ViewIds.fl_battery05)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_battery05)).isChecked()) return;
                    checkBattery.setChecked(false);
                    checkBattery = (CheckBox) _$_findCachedViewById(ViewIds.cb_battery05);
                    checkBattery.setChecked(true);
                    batteryStyle = 5;
                }
            }
        };
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_battery01)).setOnClickListener(batteryListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_battery02)).setOnClickListener(batteryListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_battery03)).setOnClickListener(batteryListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_battery04)).setOnClickListener(batteryListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_battery05)).setOnClickListener(batteryListener);

        // Mirrors the battery listener for the five clock frames, updating checkClock and
        // clockStyle instead.
        View.OnClickListener clockListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == _$_findCachedViewById(ViewIds.fl_clock01)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_clock01)).isChecked()) return;
                    checkClock.setChecked(false);
                    checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock01);
                    checkClock.setChecked(true);
                    clockStyle = 1;
                } else if (v == _$_findCachedViewById(ViewIds.fl_clock02)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_clock02)).isChecked()) return;
                    checkClock.setChecked(false);
                    checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock02);
                    checkClock.setChecked(true);
                    clockStyle = 2;
                } else if (v == _$_findCachedViewById(ViewIds.fl_clock03)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_clock03)).isChecked()) return;
                    checkClock.setChecked(false);
                    checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock03);
                    checkClock.setChecked(true);
                    clockStyle = 3;
                } else if (v == _$_findCachedViewById(ViewIds.fl_clock04)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_clock04)).isChecked()) return;
                    checkClock.setChecked(false);
                    checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock04);
                    checkClock.setChecked(true);
                    clockStyle = 4;
                } else if (v == _$_findCachedViewById(ViewIds.fl_clock05)) {
                    if (((CheckBox) _$_findCachedViewById(ViewIds.cb_clock05)).isChecked()) return;
                    checkClock.setChecked(false);
                    checkClock = (CheckBox) _$_findCachedViewById(ViewIds.cb_clock05);
                    checkClock.setChecked(true);
                    clockStyle = 5;
                }
            }
        };
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_clock01)).setOnClickListener(clockListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_clock02)).setOnClickListener(clockListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_clock03)).setOnClickListener(clockListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_clock04)).setOnClickListener(clockListener);
        ((FrameLayout) _$_findCachedViewById(ViewIds.fl_clock05)).setOnClickListener(clockListener);
    }

    /**
     * Invoked by the base class; it persists the current choices and closes the screen through
     * saveStyles.
     */
    @Override
    protected void onLayoutReady() {
        saveStyles();
    }

    /**
     * Writes both values, posts MessageEvent.updateStyleEvent() so subscribers on the default bus
     * can react, then sets RESULT_OK for the caller and finishes.
     */
    private void saveStyles() {
        spUtils.putIntValue("battery_style", batteryStyle);
        spUtils.putIntValue("clock_style", clockStyle);
        EventBus.getDefault().post(MessageEvent.updateStyleEvent());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Looks the id up in the map and falls back to findViewById on a miss; a null lookup result is
     * stored too, but since get then returns null the search repeats on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
