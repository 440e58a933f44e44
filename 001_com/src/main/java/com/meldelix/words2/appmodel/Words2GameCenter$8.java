/*
 * A remote service callback for creating a game that keeps the game center's smart-match request
 * count in step. Both completion and error call decrementSmartMatchRequestCount before the
 * app-model callback hears anything. onPostExecute finishes game initialization and creation with
 * the returned game.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wwf2.free.R;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$8 extends SimpleRemoteServiceCallback<Game, Game> {
    final Words2GameCenter gameCenter;

    Words2GameCenter$8(Words2GameCenter words2GameCenter, Context context, AppModelCallback appModelCallback) {
        super(context, appModelCallback);
        this.gameCenter = words2GameCenter;
    }

    @Override
    public final void onComplete(int i, Game game) {
        this.gameCenter.decrementSmartMatchRequestCount();
        this.mAppModelCallback.onComplete(game);
    }

    @Override
    public final void onPostExecute(int i, Game game) {
        this.gameCenter.finishGameInitializationAndGameCreate(game);
    }

    @Override
    public final void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String str) {
        this.gameCenter.decrementSmartMatchRequestCount();
        // Only the two too-many-games codes get their own app-model error codes and messages.
        // TooManyGames keeps its name, and ServiceTooManyGames becomes TooManyGamesInvite. Every
        // other code is handled by the base class.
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
