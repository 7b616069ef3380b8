/*
 * Collects the dog's birth date and a forecast age, stores them in the "MyLife" SpUtils store,
 * then moves on. initViews calls initData first, which reads the stored values (date parts default
 * to today) and builds the date picker that the birthday text opens. Submit runs validateInput,
 * which also parses the age into forecastAge, and only on success runs saveSettings, which
 * persists every field. The flag extra decides what follows. Flag 0 runs DataRepository.initialize
 * on a background thread and then opens MainActivity. Flag 1 posts a refresh event with freshly
 * loaded data and closes.
 */
package com.calnozo.dog.isix.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnozo.dog.isix.MainActivity;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.ViewIds;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.MessageEvent;
import com.calnozo.dog.isix.utils.DataRepository;
import com.calnozo.dog.isix.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class SetDateActivity extends BaseActivity {
    private DatePicker picker;
    private SpUtils spUtils;
    private String birthday = "";
    /**
     * forecastAge stays 0 until it is read from storage or parsed; 0 counts as unset when the age
     * box is filled.
     */
    private int forecastAge, birthYear, birthMonth, birthDay;

    private boolean validateInput() {
        String msg;
        // Checks run in order: birthday, empty age, number format, positive value. Only the first
        // failure is shown.
        if (TextUtils.isEmpty(birthday)) {
            msg = "请选择狗狗的出生日期！";
        } else {
            EditText et_age = (EditText) findViewCached(ViewIds.et_age);
            String ageStr = et_age.getText().toString();
            if (TextUtils.isEmpty(ageStr)) {
                msg = "请设置你的预测年龄！";
            } else {
                // Text that does not fit in an int asks for the age again. Only values above 0
                // pass.
                try {
                    forecastAge = Integer.parseInt(ageStr);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请设置你的预测年龄！", Toast.LENGTH_LONG).show();
                    return false;
                }
                // For example, "5" passes and leaves forecastAge at 5; "0" or "-3" gets the
                // above-zero message; "abc" fails parsing.
                if (forecastAge > 0) {
                    return true;
                } else {
                    msg = "预测年龄必须大于0岁！";
                }
            }
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        return false;
    }

    private void initData() {
        DateEntity defaultDate = DateEntity.today();
        DateEntity startDate = DateEntity.today();
        // The picker range starts 200 below the getYear() value, the same value used as the default
        // birth year, and ends at today.
        startDate.setYear(startDate.getYear() - 200);
        spUtils = new SpUtils(this, "MyLife");
        // Stored values override the defaults. On a first run birthday stays empty, so
        // validateInput blocks submit until a date is picked.
        birthday = spUtils.getValue("birthday", birthday);
        birthYear = spUtils.getIntValue("birthday_year", defaultDate.getYear());
        birthMonth = spUtils.getIntValue("birthday_month", defaultDate.getMonth());
        birthDay = spUtils.getIntValue("birthday_day", defaultDate.getDay());
        forecastAge = spUtils.getIntValue("forecast_age", forecastAge);
        TextView tv_birthday = (TextView) findViewCached(ViewIds.tv_birthday);
        tv_birthday.setText(birthday);
        if (forecastAge > 0) {
            EditText et_age = (EditText) findViewCached(ViewIds.et_age);
            et_age.setText(String.valueOf(forecastAge));
        }
        picker = new DatePicker(this);
        // Arguments are start, end and initial selection, so today is both the latest pickable day
        // and where the wheels begin.
        picker.getWheelLayout().setRange(startDate, defaultDate, defaultDate);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Month and day are not zero-padded, so month 3 and day 5 end in "-3-5". The
                // numeric parts are kept in their own fields and saved separately.
                birthday = year + "-" + month + "-" + day;
                birthYear = year;
                birthMonth = month;
                birthDay = day;
                TextView tv_birthday = (TextView) findViewCached(ViewIds.tv_birthday);
                tv_birthday.setText(birthday);
            }
        });
    }

    private void saveSettings(final int flag) {
        // All five values are written before branching, whichever flag was given.
        spUtils.putValue("birthday", birthday);
        spUtils.putIntValue("birthday_year", birthYear);
        spUtils.putIntValue("birthday_month", birthMonth);
        spUtils.putIntValue("birthday_day", birthDay);
        spUtils.putIntValue("forecast_age", forecastAge);
        if (flag == 0) {
            showLoadingDialog("初始化中...");
            // initialize runs off the UI thread behind a loading dialog. The dialog is dismissed
            // and the next screen is opened back on the UI thread through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DataRepository.initialize();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            Toast.makeText(SetDateActivity.this, "设置成功！", Toast.LENGTH_LONG).show();
                            AnkoInternals.internalStartActivity(SetDateActivity.this, MainActivity.class, new Pair[0]);
                            finish();
                        }
                    });
                }
            }).start();
        } else {
            // Here the data is loaded on the UI thread and sent in a MessageEvent to any EventBus
            // subscribers, instead of a new activity being started.
            EventBus.getDefault().post(MessageEvent.refreshEvent(DataRepository.loadData(SetDateActivity.this)));
            Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_date;
    }

    @Override
    protected void initViews() {
        initData();
        TextView tv_birthday = (TextView) findViewCached(ViewIds.tv_birthday);
        tv_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show();
            }
        });
        final int flag = getIntent().getIntExtra("flag", 0); // 0为首次设置，1为修改
        QMUIAlphaTextView tv_submit = (QMUIAlphaTextView) findViewCached(ViewIds.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    saveSettings(flag);
                }
            }
        });
        QMUIRadiusImageView iv_head = (QMUIRadiusImageView) findViewCached(ViewIds.iv_head);
        Glide.with(hostActivity).load("https://img1.baidu.com/it/u=11351596,866696502&fm=253&fmt=auto&app=120&f=JPEG?w=1024&h=768").into(iv_head);
        showBanner((FrameLayout) findViewCached(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    private HashMap<Integer, View> viewCache;

    // Looks up views by id once and keeps them for later calls
    public View findViewCached(int id) {
        // The map is created on first use. A null lookup result is stored too, but a null entry
        // counts as a miss, so the next call searches again.
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
