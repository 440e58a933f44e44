/*
 * Binds the badge view's two text fields to their views by id and expected type, and clears both
 * fields on unbind.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class MemoriesBadgeView_ViewBinding implements Unbinder {
  private MemoriesBadgeView target;

  @UiThread
  public MemoriesBadgeView_ViewBinding(MemoriesBadgeView target) {
    // Uses the badge view itself as the source in which the child views are searched.
    this(target, target);
  }

  @UiThread
  public MemoriesBadgeView_ViewBinding(MemoriesBadgeView target, View source) {
    this.target = target;

    target.mStatNumber = Utils.findRequiredViewAsType(source, R.id.stat_number, "field 'mStatNumber'", TextView.class);
    target.mStatTitle = Utils.findRequiredViewAsType(source, R.id.stat_title, "field 'mStatTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoriesBadgeView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatNumber = null;
    target.mStatTitle = null;
  }
}
