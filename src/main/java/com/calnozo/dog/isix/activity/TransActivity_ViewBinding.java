/*
 * Butterknife binding for TransActivity: it finds each required view under source, casts it into
 * the activity's field, and routes taps on qibr, qibmg and qibmy to target.onClick. A required
 * view that is missing makes the lookup throw, so the layout must hold every id used here.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TransActivity_ViewBinding implements Unbinder {
  public TransActivity_ViewBinding(final TransActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvr = Utils.findRequiredViewAsType(source, R.id.tvr, "field 'tvr'", TextView.class);
    target.tv_npc = Utils.findRequiredViewAsType(source, R.id.tv_npc, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qibr, "field 'qibr' and method 'onClick'");
    target.qibr = Utils.castView(view, R.id.qibr, "", ImageView.class);
    // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables on the main
    // thread, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvmg = Utils.findRequiredViewAsType(source, R.id.tvmg, "", TextView.class);
    view =  Utils.findRequiredView(source, R.id.qibmg, "field 'qibmg' and method 'onClick'");
    target.qibmg = Utils.castView(view, R.id.qibmg, "", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvmgfy = Utils.findRequiredViewAsType(source, R.id.tvmgfy, "", TextView.class);
    view =  Utils.findRequiredView(source, R.id.qibmy, "field 'qibmy' and method 'onClick'");
    target.qibmy = Utils.castView(view, R.id.qibmy, "", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
