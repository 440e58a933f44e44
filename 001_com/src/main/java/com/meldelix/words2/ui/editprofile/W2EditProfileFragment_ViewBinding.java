/*
 * Binds the four view fields of W2EditProfileFragment to views in its inflated layout by id, and
 * clears them again on unbind. Once the fields are unbound mProgress is null, which is why the
 * fragment's progress helpers check it before use.
 */
package com.meldelix.words2.ui.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class W2EditProfileFragment_ViewBinding<T extends W2EditProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public W2EditProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing view, or one of the wrong type, raises an exception naming the
    // field instead of leaving it null.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.edit_profile_header, "field 'mHeader'", HeaderWithBack.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_profile_edit, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.layout_editprofile_loading, "field 'mProgress'", ViewGroup.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progressbar_editprofile_loading, "field 'mProgressView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mRecyclerView = null;
    target.mProgress = null;
    target.mProgressView = null;

    this.target = null;
  }
}
