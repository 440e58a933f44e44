/*
 * Handles a tap on the done header: it logs a clicked_done event with the dialog's source name, an
 * all-checked flag of true and a count of zero, then dismisses the dialog.
 */
package com.meldelix.words2.ui.mfs;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class MultiFriendSelectorDialog$1 implements View.OnClickListener {
  MultiFriendSelectorDialog$1(MultiFriendSelectorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
  Words2ZTrackHelper.getInstance().countMFSClient(true, this.dialog.getSourceName(), "clicked_done", 0);
  this.dialog.dismiss();
 }

  final MultiFriendSelectorDialog dialog;
}
