package com.calnozo.dog.isix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TransActivity_ViewBinding implements Unbinder {
  public TransActivity_ViewBinding(final TransActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvr = c.c(source, R.id.tvr, "field 'tvr'", TextView.class);
    target.tv_npc = c.c(source, R.id.tv_npc, "", TextView.class);
    View view;
    view = c.b(source, R.id.qibr, "field 'qibr' and method 'onClick'");
    target.qibr = c.a(view, R.id.qibr, "", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.tvmg = c.c(source, R.id.tvmg, "", TextView.class);
    view =  c.b(source, R.id.qibmg, "field 'qibmg' and method 'onClick'");
    target.qibmg = c.a(view, R.id.qibmg, "", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.tvmgfy = c.c(source, R.id.tvmgfy, "", TextView.class);
    view =  c.b(source, R.id.qibmy, "field 'qibmy' and method 'onClick'");
    target.qibmy = c.a(view, R.id.qibmy, "", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
