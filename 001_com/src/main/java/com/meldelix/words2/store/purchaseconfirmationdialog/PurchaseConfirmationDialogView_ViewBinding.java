/*
 * Connects the two widget fields of PurchaseConfirmationDialogView to views in a given root, and
 * clears them again on unbind. The constructor fails if either id is missing or has the wrong
 * type. unbind may be called only once.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView_ViewBinding<T extends PurchaseConfirmationDialogView>
    implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the expected class; the quoted field
    // name is used in the failure message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_confirmation_title,
        "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_button,
        "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTwoButton = null;

    this.target = null;
  }
}
