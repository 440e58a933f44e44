/*
 * Looks up the three toggle text views by id, casts each one to TextView, stores them on a
 * TheirProfileToggleViewHolder, and attaches a debouncing click listener that calls the matching
 * left, center or right handler. Unbind reverses this once, and a second call throws.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TheirProfileToggleViewHolder_ViewBinding implements Unbinder {
  private TheirProfileToggleViewHolder target;

  private View leftToggleView;

  private View centerToggleView;

  private View rightToggleView;

  @UiThread
  public TheirProfileToggleViewHolder_ViewBinding(final TheirProfileToggleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView and castView calls fail with a message naming the field and method when
    // the id is missing or the view is not a TextView. The layout must therefore contain all three
    // ids with those types.
    view = Utils.findRequiredView(source, R.id.textview_stats_vs_toggle_left, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    target.mLeftToggle = Utils.castView(view, R.id.textview_stats_vs_toggle_left, "field 'mLeftToggle'", TextView.class);
    // The raw view is kept in leftToggleView, as the center and right views are kept below, so
    // unbind can clear its listener after the target's fields are nulled.
    leftToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onLeftToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_stats_vs_toggle_center, "field 'mCenterToggle' and method 'onCenterToggleClicked'");
    target.mCenterToggle = Utils.castView(view, R.id.textview_stats_vs_toggle_center, "field 'mCenterToggle'", TextView.class);
    centerToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCenterToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_stats_vs_toggle_right, "field 'mRightToggle' and method 'onRightToggleClicked'");
    target.mRightToggle = Utils.castView(view, R.id.textview_stats_vs_toggle_right, "field 'mRightToggle'", TextView.class);
    rightToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final TheirProfileToggleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before anything else is cleared, which is why a second unbind
    // throws rather than touching the views that were already cleared.
    this.target = null;

    target.mLeftToggle = null;
    target.mCenterToggle = null;
    target.mRightToggle = null;

    leftToggleView.setOnClickListener(null);
    leftToggleView = null;
    centerToggleView.setOnClickListener(null);
    centerToggleView = null;
    rightToggleView.setOnClickListener(null);
    rightToggleView = null;
  }
}
