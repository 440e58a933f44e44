/*
 * Binds the holder's three view fields by id from the inflated cell and clears them again on
 * unbind. Each lookup is required, so a layout missing any of these ids fails at construction
 * instead of leaving a null field. Unbinding nulls the fields and the target, so a second unbind
 * throws.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class NewDiscoverViewHolder_ViewBinding<T extends NewDiscoverViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewDiscoverViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted name appears in that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.discover_layout, "field 'mLayout'", ViewGroup.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.progress_bar_discover_container, "field 'mLoadingView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mLoadingView = null;
    target.mRecyclerView = null;

    // Dropping the target makes a repeat unbind hit the check above and throw.
    this.target = null;
  }
}
