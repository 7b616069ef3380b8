/*
 * Shared dialog action listener that only dismisses the dialog it is attached to; one stateless
 * instance serves every caller.
 */
package com.calnozo.dog.isix.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissClickListener implements QMUIDialogAction.ActionListener {
   public static final DismissClickListener instance = new DismissClickListener();


   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
   }
}
