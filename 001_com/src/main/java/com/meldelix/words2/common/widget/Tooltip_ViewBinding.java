/*
 * Fills Tooltip's container, title and message fields by resource ID from a source view, failing
 * through findRequiredViewAsType if any is missing, and nulls all three on unbind. The
 * one-argument constructor binds against the Tooltip itself.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class Tooltip_ViewBinding implements Unbinder {
  private Tooltip target;

  @UiThread
  public Tooltip_ViewBinding(Tooltip target) {
    this(target, target);
  }

  @UiThread
  public Tooltip_ViewBinding(Tooltip target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tooltip_message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tooltip target = this.target;
    // A cleared binding cannot be unbound again; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
