/*
 * Receives the result of the inviteable-friends fetch. Both outcomes hide the progress bar (8 is
 * View.GONE), but only success fills the list through loadFriends, so on failure the dialog stays
 * open and empty.
 */
package com.meldelix.words2.ui.mfs;

import com.meldelix.toybox.facebook.listeners.FacebookListener;

final class MultiFriendSelectorDialog$5 implements FacebookListener {
  MultiFriendSelectorDialog$5(MultiFriendSelectorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onSuccess() {
  if(this.dialog.progressBar != null) {
   this.dialog.progressBar.setVisibility(8);
  }

  this.dialog.loadFriends();
 }

  @Override
  public final void onFailure() {
  if(this.dialog.progressBar != null) {
   this.dialog.progressBar.setVisibility(8);
  }

 }

  final MultiFriendSelectorDialog dialog;
}
