/*
 * Gives each subclass screen a shared lifecycle. onCreate sets the status bar mode, plays the
 * enter transition, runs the beforeSetContentView hook, inflates getLayoutId, binds ButterKnife
 * views and then calls initViews. Activity results are split between a permission-settings hook
 * and handleActivityResult, and finish plays the matching exit transition. The class also owns one
 * tip dialog and one loading dialog; each is replaced on every show and cancelled in onDestroy. It
 * adds toast, top bar title and ad-gate helpers as well.
 */
package com.calnozo.dog.isix.context;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.base.AdManager;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    protected Context activityContext;
    /**
     * hostActivity and activityContext both point at this activity once onCreate has run; before
     * that they are null.
     */
    protected BaseActivity hostActivity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    public void finish() {
        super.finish();
        // The back transition is set right after super.finish() so that it replaces the default
        // exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the system permission settings
        if (requestCode == 1025) {
            onSystemPermissionBack();
        } else {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * Empty hook that receives every result whose request code is not 1025.
     */
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The default of true selects QMUI light status bar mode in onCreate; returning false selects
     * dark mode.
     */
    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * Runs before the layout is inflated, so views cannot be looked up here.
     */
    protected void beforeSetContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarLight()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        hostActivity = this;
        activityContext = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife finds the views in the inflated
        // layout. initViews then sees bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        // Unregistering from the default EventBus here means subclasses that register need not
        // unregister themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showTipDialog(View v, String msg) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // Dismisses itself after 1000 ms. An earlier tip still showing is dismissed before it is
        // replaced.
        v.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoadingDialog(String msg) {
        // An earlier loading dialog still showing is dismissed before it is replaced.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void showToast(String msg) {
        Toast.makeText(hostActivity, msg, Toast.LENGTH_LONG).show();
    }

    protected void setTopBarTitle(String title) {
        // Does nothing when the current layout has no view with id topbar.
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        if (topBar != null) {
            topBar.setTitle(title);
        }
    }

    /**
     * The ad service has no banner to place, so both containers stay empty.
     */
    protected void showBanner(FrameLayout bannerView, ViewGroup bannerView2) {
    }

    /**
     * Passes the ad gate: onLayoutReady runs once the ad, if any, is closed.
     */
    protected void showAd() {
        AdManager.getInstance().show(this::onLayoutReady);
    }

    protected void onLayoutReady() {
    }
}
