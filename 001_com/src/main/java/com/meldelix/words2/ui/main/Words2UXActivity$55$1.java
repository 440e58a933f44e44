/*
 * Callback for the opponent lookup started in Words2UXActivity$55. Both outcomes refresh the
 * friends-playing display and badge, and only success also updates the zoom friends list.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.appmodel.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$55$1 implements AppModelCallback<List<User>> {
  final Words2UXActivity$55 task;

  Words2UXActivity$55$1(final Words2UXActivity$55 task) {
    this.task = task;
  }

  /**
   * Refreshing on error as well means the friends display still updates when the lookup fails.
   */
  public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
    task.activity.updateFriendsPlayingAndBadge();
  }

  @Override
  public final void onComplete(final List<User> list) {
    task.activity.updateFriendsPlayingAndBadge();
    Words2ZoomController.getInstance().setZoomFriendsList();
  }
}
