/*
 * Wires HomeFrament's views from the inflated layout. bgv and tabList are looked up and cast into
 * the fragment's fields, and bgv, heart and test each get a debounced listener that calls
 * target.onClick with the clicked view. A missing id makes the required-view lookup throw with the
 * given description, so the layout must contain all four ids.
 */
package com.calnozo.dog.isix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        /**
         * Find and assign the view whose ID is R.id.bgv
         */
        View qmuiAlphaImageButton = Utils.findRequiredView(source, R.id.bgv, "field 'bgv' and method 'onClick'");
        // bgv is both a bound field and a click source, so the one found view is cast for the
        // field and also given the listener.
        target.bgv = Utils.castView(qmuiAlphaImageButton, R.id.bgv, "field 'bgv'", QMUIAlphaImageButton.class);
        // The debounced listener drops further clicks until the UI thread re-enables them, so a
        // quick double tap sends one onClick.
        qmuiAlphaImageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        /**
         * Find and assign the view whose ID is R.id.tabList
         */
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        /**
         * Forward clicks on R.id.heart to onClick
         */
        Utils.findRequiredView(source, R.id.heart, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        /**
         * Forward clicks on R.id.test to onClick
         */
        Utils.findRequiredView(source, R.id.test, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
    }

    public void unbind() {

    }
}
