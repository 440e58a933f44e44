/*
 * Plays the bot's move in a solo game. It first waits for cocos initialisation, then, holding the
 * manager's lock, loads the game and stops for finished or out-of-sync games or when it is the
 * user's turn. A negative-id game holding a move with id -1 is deleted instead of played.
 * Otherwise it automates the bot move, refreshes move notifications, schedules a local
 * notification and records a tracking count. A missing game or an OutOfMemoryError is logged
 * instead of thrown.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class OfflineMovePlayTask implements Runnable {
    public final long gameId;
    public final SoloModeManager soloModeManager;

    public OfflineMovePlayTask(SoloModeManager soloModeManager2, long gameId) {
        this.soloModeManager = soloModeManager2;
        this.gameId = gameId;
    }

    @Override
    public final void run() {
        SoloModeManager manager = this.soloModeManager;
        long gameId = this.gameId;
        // The wait comes before the lock is taken, so other code synchronizing on manager.lock is
        // not held up while initialisation is still pending.
        manager.cocosInitializer.waitForCocosInit();
        synchronized (manager.lock) {
            // The thread name is not restored afterwards, so the worker thread keeps this name
            // once the task ends.
            Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_PLAY_MOVE");
            try {
                Game game = manager.gameCenter.getGame(gameId);
                if (game.isGameOver() || game.isGameOutOfSync()) {
                    return;
                }
                // The opponent here is the bot; if the last played move is the bot's, it is the
                // user's turn, and playing now would give the bot two moves in a row.
                if (game.getOpponentId() == manager.moveRepository.getLastPlayedMoveUserId(gameId)) {
                    manager.exceptionLogger.caughtException(new Throwable("Bot Tried to play offline move on users turn for gameId " + gameId));
                    return;
                }
                // For negative game ids a move with id -1 makes the game get deleted instead of played
                if (gameId < 0L) {
                    // Example: game -5 with move ids 3 and -1 is logged, deleted, and the bot
                    // never plays; games with non-negative ids skip this scan.
                    Iterator<Move> moves = manager.moveRepository.getMoves(gameId).iterator();
                    while (moves.hasNext()) {
                        if (moves.next().getMoveId() == -1L) {
                            manager.exceptionLogger.caughtException(new Throwable("Found a -1 move id in game : " + gameId));
                            manager.gameCenter.deleteGames(new ArrayList<>(Arrays.asList(gameId)));
                            return;
                        }
                    }
                }
                // The bot move comes first so that the notification refresh, the local
                // notification and the tracking count all follow the new move.
                GameLogicCallbacks.automateMoveForBot(gameId, manager.getBotSkillLevel());
                Words2Callbacks.updateMoveNotifications();
                manager.localNotificationManager.generateLocalNotifForSoloModeGame(gameId);
                manager.trackManager.ztCount("notification", "game", "local_notif", "solo_play", "scheduled",
                        GameLanguage.toLanguageAndCountryCode(LocalizationManager.getDefaultLanguageForLocalUser()),
                        null, null, true);
            } catch (GameNotFoundException | OutOfMemoryError e) {
                // Only these two are caught; any other exception leaves run(), and the
                // synchronized block still releases the lock.
                manager.exceptionLogger.caughtException(e);
            }
        }
    }
}
