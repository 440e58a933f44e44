/*
 * Counts solo-mode games in the background among the games whose display state is MOVE_USER or
 * MOVE_OPPONENT. Back on the main thread it either starts the wrapped task on the thread pool or
 * reports TooManyOfflineGames through the callback. The task only runs when the count is below the
 * limit given to the constructor.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wwf2.free.R;

import android.os.AsyncTask;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.Iterator;

final class Words2GameCenter$10 extends AsyncTask<Void, Void, Boolean> {
    final Words2GameCenter gameCenter;
    final int maxOfflineGames;
    final AppModelCallback val$callback;
    final AsyncTask val$task;

    Words2GameCenter$10(Words2GameCenter gameCenter, int i, AsyncTask asyncTask, AppModelCallback appModelCallback) {
        this.gameCenter = gameCenter;
        this.maxOfflineGames = i;
        this.val$task = asyncTask;
        this.val$callback = appModelCallback;
    }

    @Override
    protected final Boolean doInBackground(Void... voidArr) {
        Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_CHECK_MAX_GAMES");
        int i = 0;
        Iterator it = this.gameCenter.getGames(true, Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT).iterator();
        while (true) {
            int i2 = i;
            if (it.hasNext()) {
                // i2 holds the count so far. i grows by one only when the game's create type
                // string maps to a solo-mode type.
                i = Words2Config.isSoloModeGame(Game.CreateType.mapCreateType(((Game) it.next()).getCreateTypeString())) ? i2 + 1 : i2;
            } else {
                // The comparison is strict: with a limit of 3, three solo games already give false
                // and block a fourth.
                return Boolean.valueOf(i2 < this.maxOfflineGames);
            }
        }
    }

    @Override
    protected final void onPostExecute(Boolean bool) {
        if (bool.booleanValue()) {
            Utils.executeOnThreadPool(this.val$task, new Void[0]);
        } else if (this.val$callback != null) {
            this.val$callback.onError(AppModelErrorCode.TooManyOfflineGames, this.gameCenter.application.getString(R.string.too_many_offline_games, new Object[]{Integer.valueOf(this.maxOfflineGames)}));
        }
    }
}
