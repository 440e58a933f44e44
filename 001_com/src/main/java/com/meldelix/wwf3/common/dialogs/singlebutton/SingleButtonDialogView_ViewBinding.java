/*
 * Binds SingleButtonDialogView's title and button by id and clears both on unbind. The
 * one-argument constructor looks them up under the dialog window's decor view. unbind nulls the
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.meldelix.wwf3.common.dialogs.singlebutton;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf3.common.widget.Title;

public class SingleButtonDialogView_ViewBinding implements Unbinder {
  public SingleButtonDialogView target;

  @UiThread
  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source or the view has another type, so both
    // widgets must be in the inflated layout before binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_title, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_button, "field 'mButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButtonDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
  }
}
