/*
 * Binds a tooltip's container, title and message fields to the children found by id under a source
 * view, and clears them on unbind.
 */
package com.meldelix.wwf3.common.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class Tooltip_ViewBinding implements Unbinder {
  public Tooltip target;

  @UiThread
  public Tooltip_ViewBinding(Tooltip target) {
    this(target, target);
  }

  @UiThread
  public Tooltip_ViewBinding(Tooltip target, View source) {
    this.target = target;

    // All three lookups are required, so a missing child or a child of the wrong type fails during
    // binding instead of leaving null fields behind.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tooltip_message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tooltip target = this.target;
    // The target reference is dropped before the fields are cleared, so any further unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
