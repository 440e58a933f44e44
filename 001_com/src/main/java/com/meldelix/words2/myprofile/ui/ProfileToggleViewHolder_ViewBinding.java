/*
 * Binds ProfileToggleViewHolder's two toggle views. Each id is looked up once, cast to TextView
 * for the field, and given a click listener that calls the matching holder method. The views are
 * kept so unbind() can remove both listeners and clear the fields, and unbind() may run only once.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileToggleViewHolder_ViewBinding implements Unbinder {
  private ProfileToggleViewHolder target;

  private View leftToggleView;

  private View rightToggleView;

  @UiThread
  public ProfileToggleViewHolder_ViewBinding(final ProfileToggleViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    // The cast check fails at bind time if the view found is not a TextView.
    target.mLeftToggle = Utils.castView(view, R.id.textview_stats_one_toggle_left, "field 'mLeftToggle'", TextView.class);
    leftToggleView = view;
    // Debounced, so a second tap in quick succession is dropped and onLeftToggleClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLeftToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_stats_one_toggle_right, "field 'mRightToggle' and method 'onRightToggleClicked'");
    target.mRightToggle = Utils.castView(view, R.id.textview_stats_one_toggle_right, "field 'mRightToggle'", TextView.class);
    rightToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileToggleViewHolder target = this.target;
    // Throws when bindings were already cleared by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftToggle = null;
    target.mRightToggle = null;

    // Removing the listeners stops the views from calling into a holder that is no longer bound.
    leftToggleView.setOnClickListener(null);
    leftToggleView = null;
    rightToggleView.setOnClickListener(null);
    rightToggleView = null;
  }
}
