/*
 * Binds the loading dialog's progress view field to the view found in its window, and clears that
 * field again on unbind.
 */
package com.meldelix.words2.common.dialogs.loading;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class LoadingDialogView_ViewBinding implements Unbinder {
  private LoadingDialogView target;

  @UiThread
  public LoadingDialogView_ViewBinding(LoadingDialogView target) {
    // The dialog's decor view is the search root, so the layout must already be set on the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialogView_ViewBinding(LoadingDialogView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Words2ProgressView, rather than leaving the
    // field null.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.loading_dialog_progress_bar, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialogView target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }
}
