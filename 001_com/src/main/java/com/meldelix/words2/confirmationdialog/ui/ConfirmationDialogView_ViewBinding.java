/*
 * Binds and unbinds the dialog view's fields. The constructor looks up the title and button as
 * required views and the checkmark as an optional view. unbind clears all three so the view no
 * longer holds them.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView_ViewBinding implements Unbinder {
  private ConfirmationDialogView dialogView;

  @UiThread
  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView dialogView) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set.
    this(dialogView, dialogView.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView dialogView, View source) {
    this.dialogView = dialogView;

    // Required lookups throw if the id is missing or has another type; the string names the field
    // in that error.
    dialogView.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    dialogView.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_button, "field 'mButton'", OneButton.class);
    // An optional lookup leaves the field null when the id is absent.
    dialogView.mCheckMark = Utils.findOptionalViewAsType(source, R.id.dialog_confirmation_checkmark, "field 'mCheckMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDialogView dialogView = this.dialogView;
    // A second unbind throws, since the first one clears dialogView.
    if (dialogView == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialogView = null;

    dialogView.mTitle = null;
    dialogView.mButton = null;
    dialogView.mCheckMark = null;
  }
}
