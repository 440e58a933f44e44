/*
 * Reacts to the user_friends permission request. When permission is granted and the session is
 * valid, it fetches inviteable friends, skipping the manager's excluded ids, and hands the result
 * to the next listener. Every other outcome dismisses the dialog.
 */
package com.meldelix.words2.ui.mfs;

import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.wwf3.Words2Application;

final class MultiFriendSelectorDialog$4 implements FacebookPermissionListener {
  MultiFriendSelectorDialog$4(MultiFriendSelectorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onPermissionGranted() {
  if(this.dialog.facebookManager.isSessionValid()) {
   this.dialog.facebookManager.getInviteableFriends(new MultiFriendSelectorDialog$5(this.dialog), Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
  }else {
   this.dialog.dismiss();
  }

 }

  @Override
  public final void onPermissionRefused() {
  this.dialog.dismiss();
 }

  @Override
  public final void onError(String error) {
  this.dialog.dismiss();
 }

  final MultiFriendSelectorDialog dialog;
}
