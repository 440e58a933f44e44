/*
 * Binds W3CreateFragment's root, list and header fields to views found by id in the inflated
 * layout, and nulls them on unbind. It has no base binding to chain to. unbind is marked
 * @CallSuper, so any subclass that overrides it must call it.
 */
package com.meldelix.wwf3.creategame.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3CreateFragment_ViewBinding implements Unbinder {
  private W3CreateFragment target;

  @UiThread
  public W3CreateFragment_ViewBinding(W3CreateFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.create_fragment_root, "field 'mRootView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderWithBack = Utils.findRequiredViewAsType(source, R.id.create_game_header_back, "field 'mHeaderWithBack'", HeaderWithBack.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3CreateFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mHeaderWithBack = null;
  }
}
