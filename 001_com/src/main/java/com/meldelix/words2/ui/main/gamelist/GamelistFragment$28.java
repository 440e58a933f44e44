/*
 * Background task that checks whether a matchmaking game is pending, then schedules the next sync.
 * A pending game gets a short delay and anything else a long one; the returned timer is kept in
 * refreshTimer.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.os.AsyncTask;

import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wwf3.Words2Application;

final class GamelistFragment$28 extends AsyncTask {
    final GamelistFragment fragment;

    GamelistFragment$28(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    protected final Object doInBackground(Object[] objArr) {
        Thread.currentThread().setName("GamelistFragment_SCHEDULE_DELAYED_REFRESH");
        return Boolean.valueOf(Words2Application.getInstance().getGameStore().hasMatchMakingGamePending());
    }

    /**
     * Runs on the UI thread after doInBackground, so the scheduling and the field write happen
     * there.
     */
    protected final void onPostExecute(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.fragment.refreshTimer = SyncServiceManager.getInstance().doSyncAfterShortDelay(this.fragment.getContext());
        } else {
            this.fragment.refreshTimer = SyncServiceManager.getInstance().doSyncAfterLongDelay(this.fragment.getContext());
        }
        super.onPostExecute(obj);
    }
}
