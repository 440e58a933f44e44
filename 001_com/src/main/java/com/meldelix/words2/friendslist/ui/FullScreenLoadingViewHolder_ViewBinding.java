/*
 * Binds the progress view field from the given root; unbind sets the field back to null and throws
 * if it is called twice.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class FullScreenLoadingViewHolder_ViewBinding implements Unbinder {
  private FullScreenLoadingViewHolder target;

  @UiThread
  public FullScreenLoadingViewHolder_ViewBinding(FullScreenLoadingViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the root or the view found is not a Words2ProgressView.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressbar_contacts_loading, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenLoadingViewHolder target = this.target;
    // target is cleared on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }
}
