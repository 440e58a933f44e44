/*
 * Connects DiscoverProfileCardBrowserDialog's layout to its fields and click methods. The
 * constructor looks up the recycler view and the close image, requiring both, and sets debouncing
 * click listeners on the close image and the surrounding card layout. unbind undoes all of this
 * once, clearing the dialog's fields and the listeners.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class DiscoverProfileCardBrowserDialog_ViewBinding implements Unbinder {
  private DiscoverProfileCardBrowserDialog target;

  private View closeImageView;

  private View profileCardLayoutView;

  @UiThread
  public DiscoverProfileCardBrowserDialog_ViewBinding(DiscoverProfileCardBrowserDialog target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverProfileCardBrowserDialog_ViewBinding(final DiscoverProfileCardBrowserDialog target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_x, "field 'mCloseImage' and method 'closeDialog'");
    target.mCloseImage = Utils.castView(view, R.id.image_x, "field 'mCloseImage'", ImageView.class);
    closeImageView = view;
    // The debouncing listener drops repeated taps that arrive together, so closeDialog is not run
    // twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.closeDialog();
      }
    });
    // This view only gets a click handler, with no field; taps on it call tapOutsideProfileCard,
    // which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.layout_discover_profile_card, "method 'tapOutsideProfileCard'");
    profileCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.tapOutsideProfileCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverProfileCardBrowserDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCloseImage = null;

    // Removing the click listeners releases their references to the dialog.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    profileCardLayoutView.setOnClickListener(null);
    profileCardLayoutView = null;
  }
}
