/*
 * Callback for a user-list request that, on success, calls setZoomFriendsList on the zoom
 * controller singleton without passing it the delivered list.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.appmodel.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$53 implements AppModelCallback<List<User>> {
  final Words2UXActivity activity;

  Words2UXActivity$53(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  /**
   * Errors are swallowed, so a failed request leaves the zoom friends list untouched.
   */
  public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
  }

  @Override
  public final void onComplete(final List<User> list) {
    Words2ZoomController.getInstance().setZoomFriendsList();
  }
}
