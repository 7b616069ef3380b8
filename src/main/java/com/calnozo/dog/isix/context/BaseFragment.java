/*
 * Base for QMUI fragments. onCreateView records the host activity and context, inflates
 * getLayoutId and binds ButterKnife to that view. onViewCreated then runs initViews each time a
 * view is built, and initData once per fragment instance. Results with request code 1025 go to
 * onSystemPermissionBack; other codes are not handled here.
 */
package com.calnozo.dog.isix.context;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.calnozo.dog.isix.base.AdManager;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected Context context;
    protected FragmentActivity activity;
    /**
     * Stays with the fragment instance across view rebuilds, so initData does not rerun when the
     * view is recreated.
     */
    private boolean isFirstLoad = true;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected View onCreateView() {
        activity = this.getActivity();
        context = this.getContext();
        // Inflating with no parent means the root's layout parameters from the layout file are not
        // resolved against a container.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // initViews runs here, where getView() already returns the new view.
        initViews();
        if (isFirstLoad) {
            initData();
            isFirstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initData() {

    }

    /**
     * Passes the ad gate: handlePendingNavigation runs once the ad, if any, is closed.
     */
    protected void triggerPendingNavigation() {
        AdManager.getInstance().show(this::handlePendingNavigation);
    }

    protected void handlePendingNavigation() {
    }


    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the system permission settings
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering from the default EventBus here means subclasses that registered this
        // fragment need not do it themselves.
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

}
