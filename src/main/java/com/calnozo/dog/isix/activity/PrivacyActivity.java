/*
 * Shows one of two fixed texts from string resources, with a matching title and a back button; the
 * "type" extra chooses which.
 */
package com.calnozo.dog.isix.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 1) or the user agreement (type 0).
 */
public final class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // Only 1 selects the policy, and a missing extra defaults to 1; any other number shows the
        // agreement.
        boolean policy = getIntent().getIntExtra("type", 1) == 1;
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(policy ? "隐私政策" : "用户协议");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        content.setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
