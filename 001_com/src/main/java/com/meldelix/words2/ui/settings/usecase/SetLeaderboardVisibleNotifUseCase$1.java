/*
 * Callback handed to setUserInfo when leaderboard visibility is switched on. Both methods have
 * empty bodies, so neither a failed nor a completed update changes the true that the use case
 * returns.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

final class SetLeaderboardVisibleNotifUseCase$1 implements AppModelCallback<User> {
    final SetLeaderboardVisibleNotifUseCase leaderboardUseCase;

    SetLeaderboardVisibleNotifUseCase$1(SetLeaderboardVisibleNotifUseCase slvnuc) {
        leaderboardUseCase = slvnuc;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
    }

    @Override
    public final void onComplete(User data) {
    }
}
