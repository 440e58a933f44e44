/*
 * Makes one game current in a game center and reports the result to an optional callback by
 * posting a runnable to the main looper. Any current game is exited first, then the game is
 * loaded, its version is checked against the maximum supported, its notification is cleared and a
 * game manager is built. At most one of four result runnables is posted: version too new, ready,
 * manager missing or game not found.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;

public final class GameMakeCurrentRunnable implements Runnable {

    public final AppModelCallback callback;
    public final GameCenter gameCenter;
    public final long gameId;

    public GameMakeCurrentRunnable(GameCenter gameCenter, long gameId, AppModelCallback appModelCallback) {
        this.gameCenter = gameCenter;
        this.gameId = gameId;
        callback = appModelCallback;
    }

    @Override
    public final void run() {
        Game game;
        GameCenter center = gameCenter;
        long currentGameId = gameId;
        AppModelCallback appModelCallback = callback;
        // Exiting before loading means a failed load still leaves no current game.
        if (center.hasCurrentGame()) {
            center.exitCurrentGame();
        }
        try {
            game = center.getGame(currentGameId);
            // For example, a maximum of 2 and a game mode version of 3 fails here, while equal
            // versions pass.
            if (center.gameVersionManager.getMaximumSupportedGameVersion() < game.getGameModeVersion()) {
                if (appModelCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new MakeGameCurrentFailure(center, appModelCallback, currentGameId));
                    // Returns before any manager is set, so the center keeps no current game.
                    return;
                }
                return;
            }
            IGameManager gameManager = null;
            try {
                // The id is narrowed to int for the notification, and any Throwable here or from
                // building the manager is caught, so the game is marked out of sync instead of the
                // run failing.
                center.notificationManager.clearLocalNotification((int) currentGameId);
                gameManager = center.constructGameManager(currentGameId);
            } catch (Throwable throwable) {
                Log.e("GameCenter", "Failed to construct game manager: " + throwable.getLocalizedMessage());
                center.markGameAsOutOfSync(currentGameId, "Game " + currentGameId + " went out of sync while making current. Reason " + throwable.getLocalizedMessage());
            }
            // Set even when null, so a failed build leaves the center with a null current manager.
            center.setCurrentGameManager(gameManager);
            if (appModelCallback != null) {
                if (gameManager != null) {
                    new Handler(Looper.getMainLooper()).post(new GameReadyRunnable(center, appModelCallback));
                } else {
                    // Reports a missing manager with the game id, which lets the callback side
                    // tell which game failed.
                    new Handler(Looper.getMainLooper()).post(new GameManagerMissingRunnable(center, appModelCallback, currentGameId));
                }
            }
        } catch (GameNotFoundException e) {
            // Raised by getGame, so nothing after the exit step ran and no manager was set.
            Log.e("GameCenter", "Error", e);
            // Posted only when a callback is present, like the other result paths.
            if (appModelCallback != null) {
                new Handler(Looper.getMainLooper()).post(new GameNotFoundRunnable(center, appModelCallback, currentGameId));
            }
        }
    }
}
