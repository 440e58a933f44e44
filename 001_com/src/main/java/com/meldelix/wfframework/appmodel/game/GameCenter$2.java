/*
 * Callback for a game creation request. onPostExecute finishes setting up the created game in the
 * GameCenter and onComplete passes it to the app callback. onError turns two game-limit errors
 * into specific app errors, each with its own message.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$2 extends SimpleRemoteServiceCallback<Game, Game> {

    final GameCenter gameCenter;

    GameCenter$2(GameCenter gameCenter, Context context, AppModelCallback appModelCallback) {
        this.gameCenter = gameCenter;
        super(context, appModelCallback);
    }

    @Override
    public void onComplete(int i, Game game) {
        // Calls the app callback without a null check, so one must be supplied.
        this.mAppModelCallback.onComplete(game);
    }

    @Override
    public void onPostExecute(int i, Game game) {
        this.gameCenter.finishGameInitializationAndGameCreate(game);
    }

    @Override
    public void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String str) {
        // TooManyGames maps to TooManyGames with the maximum-game-count message, and
        // ServiceTooManyGames maps to TooManyGamesInvite with the invitee message; any other code
        // gets the base class's handling.
        switch (remoteServiceErrorCode) {
            case TooManyGames:
                notifyCallbackOnError(AppModelErrorCode.TooManyGames, R.string.error_message_game_create_game_count_maximum_reached);
                return;
            case ServiceTooManyGames:
                notifyCallbackOnError(AppModelErrorCode.TooManyGamesInvite, R.string.error_message_game_create_invitee_too_many_games);
                return;
            default:
                super.onError(i, remoteServiceErrorCode, str);
                return;
        }
    }
}
