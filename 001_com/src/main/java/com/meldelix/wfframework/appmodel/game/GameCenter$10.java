/*
 * Callback for a resync request: onComplete and onError only log a tracking event, the error
 * variant including the remote error code and message, while onPostExecute does the real work by
 * handing a GameCenter$10$1 to the local storage's performTransaction.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$10 extends SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> {
    final GameCenter this$0;

    GameCenter$10(GameCenter gameCenter, Context context, AppModelCallback appModelCallback) {
        super(context, appModelCallback);
        this.this$0 = gameCenter;
    }

    public void onComplete(int resultCode, RemoteServiceResyncResult remoteServiceResyncResult) {
        this.this$0.mZTrackManager.logEvent("state_info: active_games: oos", "Description", "Successfully resynced OOS games");
    }

    public void onError(int resultCode, RemoteServiceErrorCode remoteServiceErrorCode, String message) {
        this.this$0.mZTrackManager.logEvent("state_info: active_games: oos", "Description", "Unable to resynchronize OOS games:" + remoteServiceErrorCode + " message: " + message);
    }

    public void onPostExecute(int resultCode, RemoteServiceResyncResult remoteServiceResyncResult) {
        // The result is passed through even when null; the inner Runnable checks for that and then
        // does nothing.
        this.this$0.mLocalStorage.performTransaction(new GameCenter$10$1(this, remoteServiceResyncResult));
    }
}
