/*
 * Looks up the profile RecyclerView in an inflated layout, assigns it to the fragment's field, and
 * clears that field again on unbind.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2ProfileFragment_ViewBinding<T extends W2ProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public W2ProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Finds the view by id and checks its type as RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_recycler_view,
                                                        "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
