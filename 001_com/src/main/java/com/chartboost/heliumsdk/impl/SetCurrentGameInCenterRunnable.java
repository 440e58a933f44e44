/*
 * Runnable that captures an activity, a game ID and a callback. When it runs, it asks the
 * activity's game center to make that game current and passes the callback along to receive the
 * result. Nothing is read from the activity until then.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;

public final class SetCurrentGameInCenterRunnable implements Runnable {
    public final Words2UXActivity activity;
    public final long gameId;
    /**
     * Raw AppModelCallback, handed to setCurrentGame unchanged.
     */
    public final AppModelCallback callback;

    public SetCurrentGameInCenterRunnable(Words2UXActivity activity, long gameId, AppModelCallback appModelCallback) {
        this.activity = activity;
        this.gameId = gameId;
        this.callback = appModelCallback;
    }

    @Override
    public final void run() {
        // Throws if the activity's app field is null when it runs.
        this.activity.app.getGameCenter().setCurrentGame(this.gameId, this.callback);
    }
}
