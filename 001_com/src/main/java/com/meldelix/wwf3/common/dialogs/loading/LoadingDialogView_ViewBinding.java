/*
 * Binds LoadingDialogView's progress view by id and clears it on unbind.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;

public class LoadingDialogView_ViewBinding implements Unbinder {
  public LoadingDialogView target;

  @UiThread
  public LoadingDialogView_ViewBinding(LoadingDialogView target) {
    // Without an explicit source, the dialog window's decor view is the root searched for the
    // bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialogView_ViewBinding(LoadingDialogView target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or its view is not a Words2ProgressView, so a
    // layout mismatch fails at bind time.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.loading_dialog_progress_bar, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialogView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }
}
