/*
 * Links the confirmation dialog's title and two-button fields to views in its window, and clears
 * them again on unbind.
 */
package com.meldelix.words2.store.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView_ViewBinding implements Unbinder {
  private PurchaseConfirmationDialogView target;

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(PurchaseConfirmationDialogView target) {
    // Without an explicit root, the search runs in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(PurchaseConfirmationDialogView target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is not of the given
    // type, so a mismatched layout fails here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_confirmation_title, "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_button, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseConfirmationDialogView target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTwoButton = null;
  }
}
