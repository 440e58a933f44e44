/*
 * Binds the carousel holder's root layout, recycler view and radio group by id, and clears them in
 * unbind. All three are required, so a missing id or a wrong view type throws during binding.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class HorizontalCarouselPagingViewHolder_ViewBinding<T extends HorizontalCarouselPagingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HorizontalCarouselPagingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.carousel_relative_layout, "field 'mRootLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carousel_recycler_view, "field 'mRecyclerView'", SnappingRecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.carousel_page_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared last, so this check turns any later unbind call into an
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;

    this.target = null;
  }
}
