/*
 * Handles the result of creating a game with a friend found through discovery, identified by
 * userId. On success the game is made current through the application's game center.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$17 implements AppModelCallback<Game> {
    final long userId;
    final Words2UXActivity activity;

    Words2UXActivity$17(Words2UXActivity words2UXActivity, long userId) {
        this.activity = words2UXActivity;
        this.userId = userId;
    }

    @Override
    public final void onComplete(Game game) {
        WFApplication.getInstance().getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameSetCallback);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        // On failure it counts a friends/discover error with the message and the user id as a
        // string, before showing the shared error popups.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends", "discover", "error", str, String.valueOf(this.userId));
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
        // The transitioning state is cleared only when the list fragment exists.
        if (this.activity.gameListFragment != null) {
            this.activity.gameListFragment.setTransitioning(false);
        }
    }
}
