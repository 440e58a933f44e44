/*
 * Wires a ClickableViewHolder to its inflated view. The constructor finds the required
 * cell_click_viewgroup container, stores it in the holder's mBaseContainer and routes debounced
 * clicks on it to onContainerClicked. Unbind undoes both steps and may run only once.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ClickableViewHolder_ViewBinding implements Unbinder {
  private ClickableViewHolder target;

  private View containerView;

  @UiThread
  public ClickableViewHolder_ViewBinding(ClickableViewHolder target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no view with this id, so every layout used by a
    // ClickableViewHolder must contain it.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickableViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // The listener is detached so the view no longer calls into the released holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
