/*
 * ButterKnife binding for W2BadgeBrowserDialog. It finds the recycler view and the two clickable
 * views in the dialog's view tree and routes their clicks to closeDialog and tapOutsideProfileCard
 * through debouncing listeners, which drop rapid repeat clicks. unbind clears every field and
 * listener it set.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class W2BadgeBrowserDialog_ViewBinding implements Unbinder {
  private W2BadgeBrowserDialog target;

  private View imageXView;

  private View layoutBadgeBrowserView;

  @UiThread
  public W2BadgeBrowserDialog_ViewBinding(W2BadgeBrowserDialog target) {
    // The default source is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W2BadgeBrowserDialog_ViewBinding(final W2BadgeBrowserDialog target, View source) {
    this.target = target;

    View view;
    // This view is required: if it is missing or has the wrong type, an IllegalStateException
    // naming the field is thrown.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.badge_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // image_x is optional, matching @Optional on closeDialog. When it is absent, imageXView stays
    // null and unbind skips it.
    view = source.findViewById(R.id.image_x);
    if (view != null) {
      imageXView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.closeDialog();
        }
      });
    }
    // layout_badge_browser is required, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_badge_browser, "method 'tapOutsideProfileCard'");
    layoutBadgeBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tapOutsideProfileCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W2BadgeBrowserDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    if (imageXView != null) {
      imageXView.setOnClickListener(null);
      imageXView = null;
    }
    // No null check is needed here: the constructor either set this view or threw.
    layoutBadgeBrowserView.setOnClickListener(null);
    layoutBadgeBrowserView = null;
  }
}
