/*
 * Callback for a user-list request from Words2UXActivity. On success it asks the zoom controller
 * singleton to refresh its friends list, without passing the list along. An error does nothing.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$18 implements AppModelCallback<List<User>> {
    final Words2UXActivity activity;

    Words2UXActivity$18(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    @Override
    public final void onComplete(List<User> list) {
        Words2ZoomController.getInstance().setZoomFriendsList();
    }
}
