/*
 * ButterKnife binding for Tooltip: the constructor looks up the container, title and message views
 * in the source and assigns them to the target's fields, and unbind nulls those fields and drops
 * the target.
 */
package com.meldelix.words2.ui.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class Tooltip_ViewBinding<T extends Tooltip> implements Unbinder {
  protected T target;

  @UiThread
  public Tooltip_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tooltip_message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mTitle = null;
    target.mMessage = null;

    this.target = null;
  }
}
