/*
 * Callback for a remote call with no result. On success it stamps the game's data with the current
 * time as its nudged value and writes the game back to local storage, then forwards completion to
 * the app callback.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$14 extends SimpleRemoteServiceCallback<Void, Void> {

    final GameCenter gameCenter;

    final Game game;

    final long gameId;

    GameCenter$14(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, Game game, long j) {
        this.gameCenter = gameCenter;
        this.game = game;
        this.gameId = j;
        super(context, appModelCallback);
    }

    @Override
    public void onPostExecute(int i, Void result) {
        // A GameNotFoundException from the storage update is logged and not rethrown.
        try {
            this.game.getGameData().nudged = System.currentTimeMillis();
            this.gameCenter.mLocalStorage.updateGameData(this.gameId, this.game.getIntermediateState(), this.game.getGameModeVersion(), this.game.getGameData());
        } catch (GameNotFoundException e) {
            Log.e(GameCenter.LOG_TAG, "Error", e);
        }
    }

    @Override
    public void onComplete(int i, Void result) {
        // The app callback may be null, and it is then skipped.
        if (this.mAppModelCallback != null) {
            this.mAppModelCallback.onComplete(result);
        }
    }
}
