/*
 * Connects the dialog's Title and TwoButton fields to the views with matching ids and sets them
 * back to null on unbind. ButterKnife.bind on the dialog uses the one-argument constructor, which
 * searches the window's decor view.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonDialogView_ViewBinding implements Unbinder {
  private TwoButtonDialogView target;

  @UiThread
  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the field
    // name goes into the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title, "field 'mTitle'", Title.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonDialogView target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
  }
}
