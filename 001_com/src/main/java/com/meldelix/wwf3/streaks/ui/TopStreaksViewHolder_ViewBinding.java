/*
 * Butterknife view binding for the carousel container. It stores the required recycler view in the
 * holder and attaches a debouncing click listener to the header info view that calls
 * onInfoClicked. unbind clears the field and removes the listener, and it may run only once.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.R;

public class TopStreaksViewHolder_ViewBinding implements Unbinder {
  private TopStreaksViewHolder target;

  private View headerInfoView;

  @UiThread
  public TopStreaksViewHolder_ViewBinding(final TopStreaksViewHolder target, View source) {
    this.target = target;

    target.mCarouselRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_streaks_recyclerview, "field 'mCarouselRecyclerView'", SnappingRecyclerView.class);
    // The info view has no field in the holder, only a click method, so it is kept locally for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.top_streaks_header_info, "method 'onInfoClicked'");
    headerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopStreaksViewHolder target = this.target;
    // Repeated unbind calls throw, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarouselRecyclerView = null;

    // Detaching the listener releases the listener's reference to the holder.
    headerInfoView.setOnClickListener(null);
    headerInfoView = null;
  }
}
