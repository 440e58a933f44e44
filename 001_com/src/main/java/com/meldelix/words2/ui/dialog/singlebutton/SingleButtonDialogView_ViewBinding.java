/*
 * ButterKnife binding that fills the title and button fields of SingleButtonDialogView and clears
 * them on unbind.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.wwf2.free.R;

public class SingleButtonDialogView_ViewBinding<T extends SingleButtonDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public SingleButtonDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when an id is missing or the found view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_title, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_button, "field 'mButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mButton = null;

    this.target = null;
  }
}
