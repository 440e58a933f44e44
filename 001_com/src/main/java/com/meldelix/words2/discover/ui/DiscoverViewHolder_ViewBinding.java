/*
 * Butter Knife view binding for DiscoverViewHolder: the constructor looks up the layout and the
 * SnappingRecyclerView by id and assigns them to the holder's fields, and unbind clears them.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class DiscoverViewHolder_ViewBinding implements Unbinder {
  private DiscoverViewHolder target;

  @UiThread
  public DiscoverViewHolder_ViewBinding(DiscoverViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.discover_layout, "field 'mLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverViewHolder target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mRecyclerView = null;
  }
}
