/*
 * Binds the seven @BindView fields of AddSthActivity from the source view. The title and content
 * ids fill et_title and et_content, and the quoted field names only label the error when a lookup
 * fails. A missing or wrongly typed view makes the lookup throw, and unbind leaves the fields set.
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

public class AddSthActivity_ViewBinding implements Unbinder {
  public AddSthActivity_ViewBinding(AddSthActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
