/*
 * Handles a game creation result with no tracking on either path. A created game becomes the
 * current game through the activity's gameSetCallback, and any error goes to the activity's shared
 * create-game error popups.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2UXActivity$15 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$15(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(Game game) {
        this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameSetCallback);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
    }
}
