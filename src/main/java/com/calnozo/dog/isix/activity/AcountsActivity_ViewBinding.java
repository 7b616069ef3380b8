/*
 * Assigns the three @BindView fields of AcountsActivity from the given root view.
 * findRequiredViewAsType throws if an id is missing or the view has another type, and unbind does
 * nothing, so the fields keep their views.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AcountsActivity_ViewBinding implements Unbinder {
  public AcountsActivity_ViewBinding(AcountsActivity target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
