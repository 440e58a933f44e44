/*
 * Butter Knife binding that looks up both toggle TextViews, stores them on the holder and attaches
 * debounced click listeners calling the matching click method. unbind() may run only once: it
 * clears the holder's fields, detaches both listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileToggleViewHolder_ViewBinding<T extends ProfileToggleViewHolder> implements Unbinder {
  protected T target;

  /**
   * These views are kept separately because the holder's fields are nulled before the listeners
   * are detached.
   */
  private View leftToggleView;
  private View rightToggleView;

  @UiThread
  public ProfileToggleViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so the layout must
    // contain both toggles.
    view = Utils.findRequiredView(source, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    target.mLeftToggle = Utils.castView(view, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle'", TextView.class);
    leftToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onLeftToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_stats_one_toggle_right, "field 'mRightToggle' and method 'onRightToggleClicked'");
    target.mRightToggle = Utils.castView(view, R.id.textview_stats_one_toggle_right, "field 'mRightToggle'", TextView.class);
    rightToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftToggle = null;
    target.mRightToggle = null;

    // Removing the listeners releases the anonymous classes that capture the target.
    leftToggleView.setOnClickListener(null);
    leftToggleView = null;

    rightToggleView.setOnClickListener(null);
    rightToggleView = null;

    this.target = null;
  }
}
