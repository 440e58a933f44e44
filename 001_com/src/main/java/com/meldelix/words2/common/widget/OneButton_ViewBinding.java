/*
 * Binds OneButton's button field by looking up its id in a source view as a Button. unbind clears
 * that field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class OneButton_ViewBinding implements Unbinder {
  private OneButton target;

  @UiThread
  public OneButton_ViewBinding(OneButton target) {
    // The target itself serves as the source, so the lookup searches the OneButton's own inflated
    // views.
    this(target, target);
  }

  @UiThread
  public OneButton_ViewBinding(OneButton target, View source) {
    this.target = target;

    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_one_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositiveButton = null;
  }
}
