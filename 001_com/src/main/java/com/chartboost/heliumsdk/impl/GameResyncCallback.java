package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.game.domain.GameSyncManager;

/**
 * The GameSyncManager's callback for the game resync request. It logs the outcome and
 * clears the manager's sync flag once the request finishes.
 */

public class GameResyncCallback extends SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> {

    public final GameSyncManager syncManager;

    /** 
     * @param syncManager The GameSyncManager for this callback
     */
    
    public GameResyncCallback(GameSyncManager syncManager, final Context context, final AppModelCallback<Void> callback) {
        // The callback passed in is not forwarded; the superclass receives null.
        super(context, null);
        this.syncManager = syncManager;
    }

    /**
     * Called if an error occurred during resync
     *
     * @param requestId The request ID associated with this request
     * @param errorReason The reason for the error
     * @param errorMessage The details of the error
     */

    @Override 
    public void onError(int requestId, RemoteServiceErrorCode errorReason, String errorMessage) {
        // Both outcomes must clear the flag below, or later syncs stay disabled.
        syncManager.exceptionLogger.log("state_info: active_games: oos",
            "Unable to resynchronize OOS games:" + errorReason + " message: " + errorMessage);
        syncManager.syncDisabled = false;
    }

    /**
     * Called after the resync request has completed successfully
     *
     * @param requestId The request ID associated with this request
     * @param result The resync result payload
     */

    @Override 
    public void onComplete(int requestId, RemoteServiceResyncResult result) {
        syncManager.exceptionLogger.log("state_info: active_games: oos", "Successfully resynced OOS games");
        // Clearing happens on completion as well as on error, so the flag is reset whatever the
        // result.
        syncManager.syncDisabled = false;
    }

    /**
     * Handles the resync result inside a local storage transaction.
     *
     * @param requestId The request ID associated with this request
     * @param result The resync result payload
     */

    @Override
    public void onPostExecute(int requestId, RemoteServiceResyncResult result) {
        // The result is applied inside one storage transaction, which keeps partial writes out of
        // storage.
        syncManager.localStorage.performTransaction(new ResyncResultHandler(syncManager, result));
    }

}
