/*
 * Binds a title view's two text view fields to the children found by id under a source view, and
 * clears them again on unbind.
 */
package com.meldelix.wwf3.common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class Title_ViewBinding implements Unbinder {
  public Title target;

  @UiThread
  public Title_ViewBinding(Title target) {
    this(target, target);
  }

  @UiThread
  public Title_ViewBinding(Title target, View source) {
    this.target = target;

    // Both lookups are required, so a missing view or a view of the wrong type fails here rather
    // than leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dw_textview_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.dw_textview_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Title target = this.target;
    // Because target is nulled after the first call, a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
