/*
 * Finds the list view in the inflated layout, stores it in the fragment's mRecyclerView, and
 * clears that field again on unbind.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class YourInfoFragment_ViewBinding implements Unbinder {
  private YourInfoFragment target;

  @UiThread
  public YourInfoFragment_ViewBinding(YourInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView; the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YourInfoFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
