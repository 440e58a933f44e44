/*
 * Binding helper that ButterKnife.bind uses to fill OneButton's button field from the view tree
 * and to clear it again on unbind.
 */
package com.meldelix.wwf3.common.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class OneButton_ViewBinding implements Unbinder {
  public OneButton target;

  @UiThread
  public OneButton_ViewBinding(OneButton target) {
    this(target, target);
  }

  @UiThread
  public OneButton_ViewBinding(OneButton target, View source) {
    this.target = target;

    // Throws, naming the field, if no view with this id exists or it is not a Button.
    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_one_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneButton target = this.target;
    // A second unbind throws, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositiveButton = null;
  }
}
