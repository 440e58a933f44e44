/*
 * Callback for a game creation request. The created game is finished off in the GameCenter in
 * onPostExecute and handed to the app callback in onComplete. onError maps two game-limit errors
 * to specific app errors and messages.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$3 extends SimpleRemoteServiceCallback<Game, Game> {

    final GameCenter gameCenter;

    GameCenter$3(GameCenter gameCenter, Context context, AppModelCallback appModelCallback) {
        this.gameCenter = gameCenter;
        super(context, appModelCallback);
    }

    @Override
    public void onComplete(int i, Game game) {
        // A non-null app callback is required here, since it is called without a check.
        this.mAppModelCallback.onComplete(game);
    }

    @Override
    public void onPostExecute(int i, Game game) {
        this.gameCenter.finishGameInitializationAndGameCreate(game);
    }

    @Override
    public void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String str) {
        // Only TooManyGames and ServiceTooManyGames get their own error code and message; every
        // other code is left to the base class's onError.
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
