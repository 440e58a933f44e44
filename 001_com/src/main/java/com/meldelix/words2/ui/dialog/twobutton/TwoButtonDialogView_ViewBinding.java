/*
 * ButterKnife binding that fills the title and buttons fields of TwoButtonDialogView and nulls
 * them on unbind.
 */
package com.meldelix.words2.ui.dialog.twobutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonDialogView_ViewBinding<T extends TwoButtonDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public TwoButtonDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is absent or the found view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title, "field 'mTitle'", Title.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mButtons = null;

    this.target = null;
  }
}
