/*
 * Connects a StoreBannerViewHolder to its views. The constructor finds the banner image and the
 * banner layout in the source view and fails if either one is absent. It then routes layout clicks
 * through a debouncing listener to the holder's onClick, so rapid repeat taps don't each fire it.
 * unbind reverses all of this and may run only once.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class StoreBannerViewHolder_ViewBinding implements Unbinder {
  private StoreBannerViewHolder target;

  /**
   * Kept so that unbind can remove the click listener later.
   */
  private View storeBannerLayoutView;

  @UiThread
  public StoreBannerViewHolder_ViewBinding(final StoreBannerViewHolder target, View source) {
    this.target = target;

    View view;
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.store_banner_image, "field 'mBannerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_banner_layout, "method 'onClick'");
    storeBannerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBannerViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImage = null;

    storeBannerLayoutView.setOnClickListener(null);
    storeBannerLayoutView = null;
  }
}
