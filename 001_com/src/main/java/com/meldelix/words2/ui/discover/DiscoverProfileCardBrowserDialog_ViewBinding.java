/*
 * Connects the dialog's views by id: it fills the recycler view and close image fields and sends
 * clicks on the close image and the card layout to closeDialog and tapOutsideProfileCard. unbind
 * reverses this by clearing the fields and click listeners, and a second call throws
 * IllegalStateException.
 */
package com.meldelix.words2.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class DiscoverProfileCardBrowserDialog_ViewBinding<T extends DiscoverProfileCardBrowserDialog> implements Unbinder {
  protected T target;

  private View closeImageView;

  private View tapOutsideView;

  @UiThread
  public DiscoverProfileCardBrowserDialog_ViewBinding(final T target, View view) {
    this.target = target;

    // If the layout lacks the id, findRequiredViewAsType fails, and the quoted text names the
    // missing field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.profile_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    View view1;
    view1 = Utils.findRequiredView(view, R.id.image_x, "field 'mCloseImage' and method 'closeDialog'");
    target.mCloseImage = Utils.castView(view1, R.id.image_x, "field 'mCloseImage'", ImageView.class);
    closeImageView = view1;
    // A DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not run closeDialog twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layout_discover_profile_card, "method 'tapOutsideProfileCard'");
    tapOutsideView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapOutsideProfileCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mCloseImage = null;

    // Detaching the listeners stops these views from calling back into the dialog after unbind.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    tapOutsideView.setOnClickListener(null);
    tapOutsideView = null;

    this.target = null;
  }
}
