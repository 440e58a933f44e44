/*
 * Binds W3FTUEHelpTooltip's title and arrow fields to its child views by id, failing if either
 * view is missing or of the wrong type. The one-argument constructor searches the tooltip itself,
 * matching ButterKnife.bind(this) in initView. unbind nulls both fields once; a second call throws
 * IllegalStateException.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3FTUEHelpTooltip_ViewBinding implements Unbinder {
  private W3FTUEHelpTooltip target;

  @UiThread
  public W3FTUEHelpTooltip_ViewBinding(W3FTUEHelpTooltip target) {
    this(target, target);
  }

  @UiThread
  public W3FTUEHelpTooltip_ViewBinding(W3FTUEHelpTooltip target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.help_tooltip_title, "field 'mTitle'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.help_tooltip_arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FTUEHelpTooltip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mArrow = null;
  }
}
