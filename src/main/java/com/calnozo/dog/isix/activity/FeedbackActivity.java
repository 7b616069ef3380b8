/*
 * Shows a feedback form with two text fields and a submit button; the submit click reaches
 * onViewClick through the generated binding class.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent1)
    EditText etContent1;

    private void onCloseClicked(View cView) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_image).setOnClickListener(this::onCloseClicked);
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    @OnClick
    public void onViewClick(View v) {
        // Only the submit button's id is handled; other ids passed here do nothing.
        if (v.getId() == R.id.btnSubmit) {
            String content = etContent1.getText().toString();
            String content1 = etContent.getText().toString();
            // Submission is refused only when both fields are blank after trimming, so one filled
            // field is enough, e.g. spaces in one and text in the other passes.
            if (content.trim().isEmpty() && content1.trim().isEmpty()) {
                Toast.makeText(activityContext, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activityContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
