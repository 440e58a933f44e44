/*
 * Callback for a request that returns a Game: completion does nothing, and onPostExecute writes
 * the returned game's mode version and game data into local storage under its game id.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$11 extends SimpleRemoteServiceCallback<Game, Game> {
    final GameCenter this$0;

    GameCenter$11(GameCenter gameCenter, Context context, AppModelCallback appModelCallback) {
        super(context, appModelCallback);
        this.this$0 = gameCenter;
    }

    public void onComplete(int resultCode, Game game) {
    }

    public void onPostExecute(int resultCode, Game game) {
        // A null game or a game without game data leaves storage untouched.
        if (game != null && game.getGameData() != null) {
            this.this$0.mLocalStorage.getGameStorage().updateGameData(game.getGameId(), game.getGameModeVersion(), game.getGameData());
        }
    }
}
