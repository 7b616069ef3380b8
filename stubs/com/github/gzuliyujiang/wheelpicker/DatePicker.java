// Stand-in for AndroidPicker's DatePicker (not served by Maven Central): the platform's DatePickerDialog over the wheel layout's range.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker {

    private final Activity activity;
    private final DateWheelLayout wheelLayout = new DateWheelLayout();
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public final DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the platform's calendar dialog, unlike AndroidPicker's wheel dialog; the month goes
     * from the platform's 0-based value to the listener's 1-based one.
     */
    public void show() {
        DateEntity date = wheelLayout.getDefaultValue() != null ? wheelLayout.getDefaultValue() : DateEntity.today();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) listener.onDatePicked(year, month + 1, day);
        }, date.getYear(), date.getMonth() - 1, date.getDay());
        if (wheelLayout.getStartValue() != null) dialog.getDatePicker().setMinDate(wheelLayout.getStartValue().toTimeInMillis());
        if (wheelLayout.getEndValue() != null) dialog.getDatePicker().setMaxDate(wheelLayout.getEndValue().toTimeInMillis());
        dialog.show();
    }
}
