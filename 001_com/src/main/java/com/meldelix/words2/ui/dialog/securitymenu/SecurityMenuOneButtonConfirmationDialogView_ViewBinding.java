/*
 * ButterKnife binding that fills the title and button fields of the one-button security
 * confirmation view from a source view, and clears them again on unbind.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SecurityMenuOneButtonConfirmationDialogView_ViewBinding<T extends SecurityMenuOneButtonConfirmationDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the source or the
    // view there has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mOneButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirmation_button, "field 'mOneButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mOneButton = null;

    this.target = null;
  }
}
