/*
 * Handles the result of a game-manager request. On success it reports a null manager as a
 * non-fatal exception, passes false to access$9900 in edit mode, clears lastRefreshTime and tells
 * the listener the games refreshed. On error it also shows the message as a short toast and
 * rebuilds the list.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class GamelistFragment$14 implements AppModelCallback {
    final GamelistFragment fragment;

    GamelistFragment$14(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void onComplete(Object obj) {
        // A null result is only reported, not treated as a failure, so the listener is still
        // notified.
        if (((IGameManager) obj) == null) {
            Crashlytics.logException(new Exception("game manager is null"));
        }
        boolean wasRefreshing = this.fragment.isRefreshing;
        if (this.fragment.editMode) {
            GamelistFragment.access$9900(this.fragment, false);
        }
        // -1 is the cleared value; it is written only when the field holds something else.
        if (this.fragment.lastRefreshTime != -1) {
            this.fragment.lastRefreshTime = -1;
        }
        this.fragment.listener.onGamesRefreshed();
    }

    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        GamelistFragment.access$9600(this.fragment, false);
        // getContext is null once the fragment is detached, so the toast is skipped then.
        if (this.fragment.getContext() != null) {
            Toast.makeText(this.fragment.getContext(), str, 0).show();
        }
        boolean wasRefreshing = this.fragment.isRefreshing;
        if (this.fragment.editMode) {
            GamelistFragment.access$9900(this.fragment, false);
        }
        // With a refresh time set, placeholder sections are added after the rebuild; otherwise
        // only the rebuild runs.
        if (this.fragment.lastRefreshTime != -1) {
            this.fragment.lastRefreshTime = -1;
            this.fragment.rebuildGamelist(true);
            this.fragment.addPlaceholderSections(false);
            return;
        }
        this.fragment.rebuildGamelist(true);
    }
}
