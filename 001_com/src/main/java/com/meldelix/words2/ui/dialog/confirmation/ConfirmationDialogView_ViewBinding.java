/*
 * Fills ConfirmationDialogView's title and button fields from the dialog content by id and clears
 * them on unbind, which may run only once before it throws.
 */
package com.meldelix.words2.ui.dialog.confirmation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView_ViewBinding<T extends ConfirmationDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmationDialogView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_button, "field 'mButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the check and the clearing on one reference; target becomes null at the
    // end, so a repeat unbind reaches the throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mButton = null;

    this.target = null;
  }
}
