/*
 * Fills TwoButton's negative and positive button fields by resource ID from a source view, failing
 * through findRequiredViewAsType if either is missing, and nulls both on unbind. The one-argument
 * constructor binds against the TwoButton itself.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TwoButton_ViewBinding implements Unbinder {
  private TwoButton target;

  @UiThread
  public TwoButton_ViewBinding(TwoButton target) {
    this(target, target);
  }

  @UiThread
  public TwoButton_ViewBinding(TwoButton target, View source) {
    this.target = target;

    target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_two_button_negative_button, "field 'mNegativeButton'", Button.class);
    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_two_button_positive_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButton target = this.target;
    // Clearing target first makes any later unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNegativeButton = null;
    target.mPositiveButton = null;
  }
}
