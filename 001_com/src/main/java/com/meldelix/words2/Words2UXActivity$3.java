/*
 * Callback for game creation. On success it makes the new game current in the game center and
 * passes the activity's onGameStartedCallback along. On failure it hands the error code and
 * message to the activity to show popups.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;

final class Words2UXActivity$3 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$3(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
    }

    @Override
    public final void onComplete(Game game) {
        this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.onGameStartedCallback);
    }
}
