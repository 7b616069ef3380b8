package com.calnozo.dog.isix.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.utils.SpUtils;

/**
 * The privacy consent asked for on first start. Agreeing is remembered, so later starts skip it.
 */
public final class PrivacyDialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Returns true while the dialog waits for an answer, false when consent was already given.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SpUtils spUtils = new SpUtils(activity, "Privacy");
        if (spUtils.getIntValue("agreed", 0) == 1) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> listener.onNegtiveClick())
                .setPositiveButton("同意", (dialog, which) -> {
                    spUtils.putIntValue("agreed", 1);
                    listener.onPositiveClick();
                })
                .show();
        return true;
    }
}
