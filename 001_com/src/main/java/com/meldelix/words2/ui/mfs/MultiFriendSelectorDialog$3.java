/*
 * Handles the send button: it takes the checked friends' tokens and, when there are any, sends a
 * Facebook invite to them and logs a clicked_invite event.
 */
package com.meldelix.words2.ui.mfs;

import android.view.View;

import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

import java.util.List;

final class MultiFriendSelectorDialog$3 implements View.OnClickListener {
  MultiFriendSelectorDialog$3(MultiFriendSelectorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
  List<String> recipientIds = this.dialog.adapter.getCheckedFriendsTokens();
  // The listener keeps this exact id list, so a successful invite can store these ids for
  // exclusion.
  FacebookListener listener = new MultiFriendSelectorDialog$6(this.dialog, recipientIds);
  if(this.dialog.adapter != null && !ListUtils.isEmpty(recipientIds)) {
   // The app name serves as the invite title and is also substituted into the invite_FB_message
   // format string to build the message.
   this.dialog.facebookManager.inviteFriends(this.dialog.getOwnerActivity(), recipientIds, Words2Application.getInstance().getApplicationName(), String.format(this.dialog.getContext().getString(R.string.invite_FB_message), new Object[]{Words2Application.getInstance().getApplicationName()}), listener);
   // Logged right after the invite call, before its outcome reaches the listener.
   Words2ZTrackHelper.getInstance().countMFSClient(this.dialog.adapter.isAllChecked(), this.dialog.getSourceName(), "clicked_invite", this.dialog.adapter.getNumChecked());
  }

 }

  final MultiFriendSelectorDialog dialog;
}
