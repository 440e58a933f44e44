/*
 * Subscriber at the end of the sync chain; emitted values and completion are ignored, and only a
 * failure is acted on.
 */
package com.meldelix.wfframework.appmodel.game;

import android.util.Log;

import rx.Subscriber;

class GameCenter$6$1 extends Subscriber<Boolean> {

    final GameCenter$6 outer;

    GameCenter$6$1(GameCenter$6 outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        // The error is both logged and passed to the exception logger, wrapped in a
        // GameCenterSyncException.
        Log.e(GameCenter.LOG_TAG, "Error during sync", th);
        this.outer.gameCenter.mExceptionLogger.caughtException(new GameCenter.GameCenterSyncException(this.outer.gameCenter, th));
    }

    @Override
    public void onNext(Boolean bool) {
    }
}
