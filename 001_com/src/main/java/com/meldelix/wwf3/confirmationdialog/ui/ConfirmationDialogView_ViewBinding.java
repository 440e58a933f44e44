/*
 * Finds the dialog's three widgets, by default in the window's decor view, and assigns them to its
 * public fields. Title and button are required, so a missing id throws. The checkmark is optional
 * and may end up null. unbind clears all three fields and works only once.
 */
package com.meldelix.wwf3.confirmationdialog.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf3.common.widget.Title;

public class ConfirmationDialogView_ViewBinding implements Unbinder {
  public ConfirmationDialogView dialogView;

  @UiThread
  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView view) {
    // Reading the decor view means this only finds the widgets after the content view has been
    // set.
    this(view, view.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView dialogView, View view) {
    this.dialogView = dialogView;
    dialogView.mTitle = Utils.findRequiredViewAsType(view, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    dialogView.mButton = Utils.findRequiredViewAsType(view, R.id.dialog_confirmation_button, "field 'mButton'", OneButton.class);
    dialogView.mCheckMark = Utils.findOptionalViewAsType(view, R.id.dialog_confirmation_checkmark, "field 'mCheckMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDialogView dialog = this.dialogView;
    // A second unbind throws, because the first one nulls the dialogView reference.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialogView = null;

    dialog.mTitle = null;
    dialog.mButton = null;
    dialog.mCheckMark = null;
  }
}
