/*
 * Callback for switching into a game. On success the activity's onGameStarted runs. On error the
 * game list fragment, if present, leaves its transitioning state. The error code and message are
 * not used.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2UXActivity$20 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$20(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        if (this.activity.gameListFragment != null) {
            this.activity.gameListFragment.setTransitioning(false);
        }
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        this.activity.onGameStarted();
    }
}
