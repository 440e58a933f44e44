/*
 * Fills the carousel holder's root layout, recycler view and radio group from the inflated item
 * view; each is required, and the lookup throws if a view is missing or of the wrong type. unbind
 * clears the three fields and may run only once, because the nulled target makes a second call
 * throw.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HorizontalCarouselPagingViewHolder_ViewBinding implements Unbinder {
  private HorizontalCarouselPagingViewHolder target;

  @UiThread
  public HorizontalCarouselPagingViewHolder_ViewBinding(HorizontalCarouselPagingViewHolder target,
      View source) {
    this.target = target;

    // The recycler must be a SnappingRecyclerView, as the holder's field type demands.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.carousel_relative_layout, "field 'mRootLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carousel_recycler_view, "field 'mRecyclerView'", SnappingRecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.carousel_page_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalCarouselPagingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;
  }
}
