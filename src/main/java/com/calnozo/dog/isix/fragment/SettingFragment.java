/*
 * Builds the settings screen: a top bar titled from a literal, a toggle icon for the
 * recommendation flag held in SettingPrefs, and rows that open feedback or a privacy page.
 * initViews draws the toggle from the stored flag and shows it for only one build channel.
 * viewClick flips the flag, swaps the icon and shows a toast, or it starts the matching activity.
 */
package com.calnozo.dog.isix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.activity.FeedbackActivity;
import com.calnozo.dog.isix.activity.PrivacyActivity;
import com.calnozo.dog.isix.common.SettingPrefs;
import com.calnozo.dog.isix.context.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        if (SettingPrefs.isRecommendEnabled())
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        else
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        // The channel string resource must equal this literal exactly for the toggle to be
        // visible. Any other value hides it with GONE, so it takes no layout space.
        if ("vivo".equals(getString(R.string.channel)))
            qib_user_notice.setVisibility(View.VISIBLE);
        else
            qib_user_notice.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The current flag decides the new one, which keeps the icon and the stored value
                // in step with what initViews drew. True becomes false with the close icon, and
                // false becomes true with the open icon.
                if (SettingPrefs.isRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    SettingPrefs.setRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    SettingPrefs.setRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0 to the same start method.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            default:
        }
    }
}
