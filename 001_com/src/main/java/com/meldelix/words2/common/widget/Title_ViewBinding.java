/*
 * Fills Title's two text view fields by resource ID from a source view and clears them on unbind.
 * The one-argument constructor uses the Title itself as the source, and findRequiredViewAsType
 * fails if either view is absent.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class Title_ViewBinding implements Unbinder {
  private Title target;

  @UiThread
  public Title_ViewBinding(Title target) {
    this(target, target);
  }

  @UiThread
  public Title_ViewBinding(Title target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dw_textview_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.dw_textview_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Title target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
