/*
 * Binds W2ProfileFragment's RecyclerView field to the required view under the source, failing at
 * once if it is missing or not a RecyclerView, and clears it on unbind. A second unbind throws,
 * because the first one clears the target.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2ProfileFragment_ViewBinding implements Unbinder {
  private W2ProfileFragment target;

  @UiThread
  public W2ProfileFragment_ViewBinding(W2ProfileFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W2ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
