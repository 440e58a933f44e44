/*
 * Selects a game as current once rnHelper is ready, skipping games that are missing or still in
 * matchmaking.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;

public final class SetCurrentGameRunnable implements Runnable {
    public final Words2UXActivity activity;
    public final long gameId;

    public SetCurrentGameRunnable(Words2UXActivity words2UXActivity, long j) {
        this.activity = words2UXActivity;
        this.gameId = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Words2UXActivity words2UXActivity = this.activity;
        long gameId = this.gameId;
        try {
            Game game = words2UXActivity.app.getGameCenter().getGame(gameId);
            // The check uses the game's state at this moment; the queued
            // SetCurrentGameInCenterRunnable runs later, under the key "SetCurrentGame", whenever
            // rnHelper becomes ready.
            if (game != null && game.getGameDisplayState() != GameDisplayState.MATCHMAKING) {
                words2UXActivity.rnHelper.runWhenRNReady("SetCurrentGame", new SetCurrentGameInCenterRunnable(words2UXActivity, gameId, null));
            }
        } catch (GameNotFoundException e) {
            // No such game, so there is nothing to select.
        }
    }
}
