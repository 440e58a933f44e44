/*
 * Connects SingleButtonDialogView's title and button fields to the views with matching ids under a
 * source view, by default the dialog window's decor view, and clears both fields on unbind.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SingleButtonDialogView_ViewBinding implements Unbinder {
  private SingleButtonDialogView target;

  @UiThread
  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_title, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_button, "field 'mButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButtonDialogView target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
  }
}
