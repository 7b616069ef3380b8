package com.calnozo.dog.isix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    /**
     * Every lookup throws when money, count, count2, check, accounts or add is missing from
     * source, or when a field is not a TextView.
     */
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        /**
         * Find and assign the view whose ID is R.id.money
         */
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        /**
         * Find and assign the view whose ID is R.id.count
         */
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        /**
         * Find and assign the view whose ID is R.id.count2
         */
        target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
        /**
         * Forward clicks on R.id.check to onClick
         */
        Utils.findRequiredView(source, R.id.check, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            // check, accounts and add share onClick, which stores the view id for
            // handlePendingNavigation.
            @Override
            public void doClick(View view) {
                // All these listeners share one debounce flag. A quick second tap on any of them
                // before the flag's main-thread reset is dropped.
                target.onClick(view);
            }
        });
        /**
         * Forward clicks on R.id.accounts to onClick
         */
        Utils.findRequiredView(source, R.id.accounts, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        /**
         * Forward clicks on R.id.add to onClick
         */
        Utils.findRequiredView(source, R.id.add, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void unbind() {

    }
}
