/*
 * Binds a two-button footer's negative and positive button fields to children found by id under a
 * source view, and clears them on unbind.
 */
package com.meldelix.wwf3.common.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class TwoButton_ViewBinding implements Unbinder {
  public TwoButton target;

  @UiThread
  public TwoButton_ViewBinding(TwoButton target) {
    this(target, target);
  }

  @UiThread
  public TwoButton_ViewBinding(TwoButton target, View source) {
    this.target = target;

    // Both lookups are required, so a missing or mistyped button fails at bind time.
    target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_two_button_negative_button, "field 'mNegativeButton'", Button.class);
    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_two_button_positive_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButton target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNegativeButton = null;
    target.mPositiveButton = null;
  }
}
