/*
 * Binds SettingFragment's topBar and qib_user_notice fields from the inflated layout. It sends
 * clicks on qib_user_notice, feedback, policy and layoutPrivacy to target.viewClick, which
 * switches on the view id. Each lookup is required, so a layout without one of these ids makes the
 * constructor throw with the given description.
 */
package com.calnozo.dog.isix.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        /**
         * Find and assign the view whose ID is R.id.topbar
         */
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        /**
         * Find and assign the view whose ID is R.id.qib_user_notice
         */
        View qib_user_notice = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        // qib_user_notice is both a field and a click source, so the one found view is cast for
        // the field and also given the listener.
        target.qib_user_notice = Utils.castView(qib_user_notice, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Each debounced listener ignores a click that arrives before the UI thread re-enables
        // clicks, so one double tap does not flip the toggle twice.
        qib_user_notice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        /**
         * Forward clicks on R.id.feedback to viewClick
         */
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        /**
         * Forward clicks on R.id.policy to viewClick
         */
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        /**
         * Forward clicks on R.id.layoutPrivacy to viewClick
         */
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    public void unbind() {

    }
}
