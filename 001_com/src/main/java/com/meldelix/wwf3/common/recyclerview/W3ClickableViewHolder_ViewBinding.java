/*
 * Binds the shared click container of a W3ClickableViewHolder and routes each debounced click on
 * it to the holder's abstract onContainerClicked. Subclass bindings such as
 * W3DefaultViewHolder_ViewBinding run this constructor before their own lookups and call this
 * unbind at the end of theirs. The container view is kept in a field so that its listener can be
 * removed later.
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

public class W3ClickableViewHolder_ViewBinding implements Unbinder {
  private W3ClickableViewHolder target;

  /**
   * Holds the same view as mBaseContainer, kept here so that unbind can still detach the listener
   * after the holder's field is cleared.
   */
  private View containerView;

  @UiThread
  public W3ClickableViewHolder_ViewBinding(final W3ClickableViewHolder target, View source) {
    this.target = target;

    View view;
    // The container is required, so every layout used with a clickable holder must contain
    // cell_click_viewgroup.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    containerView = view;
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
    W3ClickableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
