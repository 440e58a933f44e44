/*
 * Finishes game creation from the username dialog once a follow-up step succeeds. It counts a
 * username_dialog success with the captured game's opponent id, then makes that game current
 * through the activity's gameSetCallback. Errors from that step are neither tracked nor shown.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$23$1 implements AppModelCallback<Void> {
    final Game game;
    final Words2UXActivity$23 outer;

    Words2UXActivity$23$1(Words2UXActivity$23 words2UXActivity$23, Game game) {
        this.outer = words2UXActivity$23;
        this.game = game;
    }

    @Override
    public final void onComplete(Void result) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(this.game.getOpponentId()));
        this.outer.activity.app.getGameCenter().setCurrentGame(this.game.getGameId(), this.outer.activity.gameSetCallback);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}
