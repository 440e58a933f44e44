/*
 * ButterKnife binding that fills the title and two-button fields of the two-button security
 * confirmation view, and nulls them on unbind.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class SecurityMenuTwoButtonConfirmationDialogView_ViewBinding<T extends SecurityMenuTwoButtonConfirmationDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public SecurityMenuTwoButtonConfirmationDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing from the source view or the view found there
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_twobutton, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; after it target is null, so a repeat call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTwoButton = null;

    this.target = null;
  }
}
