/*
 * Assigns FeelActivity's four view fields from the layout by id; it binds no click handlers, so
 * the long-press listener on touch is set in initViews.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeelActivity_ViewBinding implements Unbinder {
    public FeelActivity_ViewBinding(FeelActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.touch = Utils.findRequiredViewAsType(source, R.id.touch, "field 'touch'", QMUIAlphaImageButton.class);
        // Each lookup throws if the id is absent from source or the view has another type.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
