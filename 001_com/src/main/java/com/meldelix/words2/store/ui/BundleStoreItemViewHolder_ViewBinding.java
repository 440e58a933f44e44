/*
 * Connects BundleStoreItemViewHolder's view fields and button click to its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also installs a debouncing click listener on the buy button that calls the holder's onClick.
 * unbind reverses this, clearing the fields and the listener.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf2.free.R;

public class BundleStoreItemViewHolder_ViewBinding implements Unbinder {
  private BundleStoreItemViewHolder target;

  private View buttonView;

  @UiThread
  public BundleStoreItemViewHolder_ViewBinding(final BundleStoreItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The button view is kept in buttonView so unbind can remove its listener later. A missing or
    // wrongly typed view fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.store_item_button, "field 'mBuyButton' and method 'onClick'");
    target.mBuyButton = Utils.castView(view, R.id.store_item_button, "field 'mBuyButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public final void doClick(View paramView) {
        target.onClick();
      }

    });
    target.mBundleTitle = Utils.findRequiredViewAsType(source, R.id.bundle_title, "field 'mBundleTitle'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.store_item_description_textview, "field 'mDescriptionText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mBadgeText = Utils.findRequiredViewAsType(source, R.id.bundle_cell_badge_text, "field 'mBadgeText'", TextView.class);
    target.mAnimationOverlayView = Utils.findRequiredViewAsType(source, R.id.animation_overlay_view, "field 'mAnimationOverlayView'", LottieAnimationView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BundleStoreItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyButton = null;
    target.mBundleTitle = null;
    target.mDescriptionText = null;
    target.mIcon = null;
    target.mBadgeText = null;
    target.mAnimationOverlayView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
