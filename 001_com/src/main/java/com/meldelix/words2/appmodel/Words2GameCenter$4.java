/*
 * Plays the bot's move in an offline game on a worker thread. Under the game center's
 * offlineModeLock it waits for Cocos initialization, loads the game, and asks the game logic to
 * automate a bot move with parameters built from that game. It then sends notifications for the
 * game and records a tracking count.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.nio.ByteBuffer;
import java.util.HashSet;

final class Words2GameCenter$4 implements Runnable {
    final Words2GameCenter gameCenter;
    final long val$gameId;

    Words2GameCenter$4(Words2GameCenter words2GameCenter, long j) {
        this.gameCenter = words2GameCenter;
        this.val$gameId = j;
    }

    @Override
    public final void run() {
        // Holding offlineModeLock for the whole run stops it from overlapping with any other code
        // that synchronizes on the same lock.
        synchronized (this.gameCenter.offlineModeLock) {
            Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_PLAY_MOVE");
            this.gameCenter.application.waitForCocosInit();
            try {
                Game game = this.gameCenter.getGame(this.val$gameId);
                // Finished or out-of-sync games are skipped and nothing is logged.
                if (game.isGameOver() || game.isGameOutOfSync()) {
                    return;
                }
                // If the last move came from the opponent, it is not the bot's turn, so no move is
                // played and the attempt is logged as a caught exception.
                if (game.getOpponentId() == this.gameCenter.getLastMoveUserId(this.val$gameId)) {
                    this.gameCenter.mExceptionLogger.caughtException(new Throwable("Bot Tried to play offline move on users turn for gameId " + this.val$gameId));
                } else {
                    ByteBuffer buildBotParams = this.gameCenter.buildBotParams(game);
                    GameLogicCallbacks.automateMoveForBot(this.val$gameId, buildBotParams);
                    HashSet<Long> hashSet = new HashSet<>();
                    // The set holds only this game's id, so notifications go out for this game
                    // alone.
                    hashSet.add(Long.valueOf(this.val$gameId));
                    this.gameCenter.sendNotifications(hashSet, null);
                    this.gameCenter.mZTrackManager.ztCount("notification", "game", "local_notif", "solo_play", "scheduled", Game.GameLanguage.toLanguageAndCountryCode(LocalizationManager.getDefaultLanguageForLocalUser()), null, null, true);
                }
            } catch (GameNotFoundException e) {
                this.gameCenter.mExceptionLogger.caughtException(e);
            } catch (OutOfMemoryError e2) {
                this.gameCenter.mExceptionLogger.caughtException(e2);
            }
        }
    }
}
