/*
 * Binds the nine @BindView fields of AddCostActivity to views found by id under the source root:
 * the top bar, four amount EditTexts, the time and add TextViews, the image view and the banner
 * frame. Each lookup throws if the id is absent or the view has another type, so the layout must
 * contain all nine. unbind leaves the fields as they are.
 */
package com.calnozo.dog.isix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnozo.dog.isix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddCostActivity_ViewBinding implements Unbinder {
  public AddCostActivity_ViewBinding(AddCostActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.eat = Utils.findRequiredViewAsType(source, R.id.eat, "field 'eat'", EditText.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", EditText.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", EditText.class);
    target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
