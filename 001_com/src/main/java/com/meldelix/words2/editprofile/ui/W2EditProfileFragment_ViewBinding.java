/*
 * Binds the views of the edit-profile fragment to its fields. The constructor looks up four
 * required views under the given root view and stores them in the fragment, and unbind sets those
 * fields back to null. The calls must come in that order, and unbind can run only once, because
 * the first call drops the fragment reference.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class W2EditProfileFragment_ViewBinding implements Unbinder {
  private W2EditProfileFragment fragment;

  @UiThread
  public W2EditProfileFragment_ViewBinding(W2EditProfileFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is not found under the root view. For the typed lookups it also
    // throws if the view has another class, and the quoted field name appears in that message.
    fragment.mHeader = Utils.findRequiredViewAsType(source, R.id.edit_profile_header, "field 'mHeader'", HeaderWithBack.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_profile_edit, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mProgress = Utils.findRequiredViewAsType(source, R.id.layout_editprofile_loading, "field 'mProgress'", ViewGroup.class);
    // This view is kept as a plain View, so only its presence is checked.
    fragment.mProgressView = Utils.findRequiredView(source, R.id.progressbar_editprofile_loading, "field 'mProgressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W2EditProfileFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a second unbind hits the check above and
    // throws.
    this.fragment = null;

    fragment.mHeader = null;
    fragment.mRecyclerView = null;
    fragment.mProgress = null;
    fragment.mProgressView = null;
  }
}
