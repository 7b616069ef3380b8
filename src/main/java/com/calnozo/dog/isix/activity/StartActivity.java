package com.calnozo.dog.isix.activity;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.view.PrivacyDialog;

import h.i_2;

/**
 * Entry screen that moves to LauncherActivity once the privacy dialog is accepted, or at once when
 * showPrivacy returns false. Declining finishes this screen.
 */
public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        boolean showAlert = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                org.jetbrains.anko.b.a.c(StartActivity.this, LauncherActivity.class, new i_2[0]);
                finish();
            }
        });

        // When showPrivacy returns false, nothing waits for the listener and LauncherActivity
        // opens directly.
        if (!showAlert) {
            org.jetbrains.anko.b.a.c(this, LauncherActivity.class, new i_2[0]);
            finish();
        }
    }
}
