/*
 * Wires the holder's outer layout to onClickOutsideView through a debouncing listener; unbind
 * detaches that listener and clears the target.
 */
package com.meldelix.words2.ui.common.viewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ViewPagerViewHolder_ViewBinding<T extends ViewPagerViewHolder> implements Unbinder {
  public T target;

  private View outerLayoutView;

  @UiThread
  public ViewPagerViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required id: construction throws if the source view lacks card_browser_outer_layout.
    view = Utils.findRequiredView(source, R.id.card_browser_outer_layout, "method 'onClickOutsideView'");
    outerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutsideView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    outerLayoutView.setOnClickListener(null);
    outerLayoutView = null;

    this.target = null;
  }
}
