/*
 * Binds the two widget fields of TwoButtonDialogView to views found by id, searching the dialog
 * window's decor view unless another root view is given. Both lookups are required, so a missing
 * view, or a view of another type, makes construction throw. unbind clears both fields and this
 * binding's target, so a second unbind throws IllegalStateException.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;

public class TwoButtonDialogView_ViewBinding implements Unbinder {
  public TwoButtonDialogView target;

  @UiThread
  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title, "field 'mTitle'", Title.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
  }
}
