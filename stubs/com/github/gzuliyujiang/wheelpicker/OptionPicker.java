// Stand-in for AndroidPicker's OptionPicker (not served by Maven Central): an AlertDialog list of the options.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

public class OptionPicker {

    private final Activity activity;
    private Object[] data = new Object[0];
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(Object... data) {
        this.data = data;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a plain list where a tap picks at once, unlike AndroidPicker's wheel dialog, which
     * reports the pick on confirm.
     */
    public void show() {
        String[] labels = new String[data.length];
        for (int i = 0; i < data.length; i++) labels[i] = String.valueOf(data[i]);
        new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> {
            if (listener != null) listener.onOptionPicked(which, data[which]);
        }).show();
    }
}
