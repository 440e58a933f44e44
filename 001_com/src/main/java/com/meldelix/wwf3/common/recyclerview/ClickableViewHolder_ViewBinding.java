/*
 * Wires a ClickableViewHolder to its inflated view. It looks up the required cell container,
 * stores it in the holder's mBaseContainer and routes clicks on it to onContainerClicked. unbind
 * reverses this, and it may run only once.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class ClickableViewHolder_ViewBinding implements Unbinder {
  public ClickableViewHolder target;

  public View containerClickView;

  @UiThread
  public ClickableViewHolder_ViewBinding(final ClickableViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description text is used
    // in that error.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    containerClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // calls onContainerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickableViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // The listener is removed so the view no longer holds a reference back to the holder.
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
