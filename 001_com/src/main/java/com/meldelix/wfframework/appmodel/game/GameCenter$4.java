/*
 * Callback for a user lookup that, on success, starts a game against the first user returned. An
 * empty result is reported to the app callback as UserNotFound. Otherwise the remote service is
 * asked to create a game against that user's id with the stored create type and language and empty
 * game data. The service callback and thread mode captured at construction are passed along, and
 * that service callback receives the creation result.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.List;

class GameCenter$4 extends SimpleRemoteServiceCallback<List<User>, Game> {

    final GameCenter gameCenter;

    final Game.CreateType createType;

    final Game.GameLanguage gameLanguage;

    final IRemoteServiceCallback serviceCallback;

    final ThreadMode threadMode;

    GameCenter$4(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, Game.CreateType createType, Game.GameLanguage gameLanguage, IRemoteServiceCallback iRemoteServiceCallback, ThreadMode threadMode) {
        this.gameCenter = gameCenter;
        this.createType = createType;
        this.gameLanguage = gameLanguage;
        this.serviceCallback = iRemoteServiceCallback;
        this.threadMode = threadMode;
        super(context, appModelCallback);
    }

    @Override
    public void onPostExecute(int i, List<User> list) {
    }

    @Override
    public void onComplete(int i, List<User> list) {
        // Empty results stop here, so list.get(0) below is reached only when at least one user was
        // found.
        if (list.size() == 0) {
            notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_facebook_user_search_id_not_found);
            return;
        }
        // When several users match, only the first is used.
        User user = (User) list.get(0);
        this.gameCenter.mRemoteService.createGameAgainstUser(this.gameCenter.mApplication, -1, user.getUserId(), this.createType, this.gameLanguage, GameData.EMPTY, this.serviceCallback, this.threadMode);
    }
}
