/*
 * Butter Knife binding that finds the RecyclerView in the inflated view when constructed and
 * assigns it to the fragment. unbind clears that reference.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class ProfileInventoryFragment_ViewBinding implements Unbinder {
  private ProfileInventoryFragment target;

  @UiThread
  public ProfileInventoryFragment_ViewBinding(ProfileInventoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a RecyclerView. The
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInventoryFragment target = this.target;
    // Unbinding works only once: the second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
