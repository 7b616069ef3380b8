/*
 * Runs a short mood test: once the layout is ready it shows a loading dialog, waits two seconds,
 * then puts a random word from EMOTIONS into the content label and closes the dialog. A long press
 * on the touch button shows an ad. onDestroy drops the pending result so it cannot run after the
 * screen is gone.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Random;

public class FeelActivity extends BaseActivity {
    @BindView(R.id.touch)
    QMUIAlphaImageButton touch;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The pending label change, removed at destroy.
     */
    private Runnable showResult;

    /**
     * The random pick takes its range from the array length, so entries can be added or removed
     * without touching that call; with these 32 entries the index runs 0 to 31.
     */
    private static String[] EMOTIONS = new String[]{"愤怒", "可怜", "害怕", "开心", "撒娇", "生气", "友好", "好奇", "警惕", "焦虑", "压力大", "示弱", "放松", "尊重", "悲伤", "难过", "恐惧", "委屈", "热情", "顺从", "寂寞", "不舍", "同情", "兴奋", "害羞", "求爱", "示好", "生病", "反抗", "警觉", "嫉妒", "烦躁"};

    private void onCloseClicked(View cView) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feel;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("心情测试");
        topbar.addLeftBackImageButton().setOnClickListener(this::onCloseClicked);
        touch.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showAd();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    @Override
    protected void onLayoutReady() {
        // Both steps run on the main thread through topbar's queue. The label is replaced 2000 ms
        // after loading appears, and dismissLoadingDialog runs only then.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog("正在测试");

                topbar.postDelayed(showResult = new Runnable() {
                    @Override
                    public void run() {
                        Random random = new Random();
                        int index = random.nextInt(EMOTIONS.length);
                        content.setText(EMOTIONS[index]);
                        dismissLoadingDialog();
                    }
                }, 2000);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removing the posted runnable here stops the delayed label change and dialog dismiss from
        // running on a destroyed activity.
        topbar.removeCallbacks(showResult);
        super.onDestroy();
    }
}
