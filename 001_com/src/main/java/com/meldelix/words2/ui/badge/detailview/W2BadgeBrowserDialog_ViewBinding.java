/*
 * Connects W2BadgeBrowserDialog to its views. It looks up the recycler view and the backdrop
 * layout, which must exist, and the close image, which may be absent. Each click target is wired
 * to its dialog method through a debouncing listener. unbind undoes all of this and may be called
 * only once.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class W2BadgeBrowserDialog_ViewBinding<T extends W2BadgeBrowserDialog> implements Unbinder {
  protected T target;

  private View imageXView;

  private View layoutBadgeBrowserView;

  @UiThread
  public W2BadgeBrowserDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.badge_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    View imageX;
    // A plain lookup, because closeDialog is optional: a layout without image_x simply gets no
    // close listener.
    imageX = source.findViewById(R.id.image_x);
    if (imageX != null) {
      imageXView = imageX;
      imageX.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.closeDialog();
        }
      });
    }
    layoutBadgeBrowserView = Utils.findRequiredView(source, R.id.layout_badge_browser, "method 'tapOutsideProfileCard'");
    // The debouncing listener ignores rapid repeated taps.
    layoutBadgeBrowserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.tapOutsideProfileCard();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    if (imageXView != null) {
      imageXView.setOnClickListener(null);
      imageXView = null;
    }
    layoutBadgeBrowserView.setOnClickListener(null);
    layoutBadgeBrowserView = null;

    this.target = null;
  }
}
