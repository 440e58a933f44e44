/*
 * Runs one refresh of the game sync state for a given poll type and poll source. It builds an
 * intent aimed at SyncService that carries the poll type, then passes it to the sync manager along
 * with the source.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;

import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public final class SyncRefreshTask implements Runnable {
    public final RNDataSyncHelper dataSyncHelper;
    public final SyncService.SyncServicePollType pollType;
    public final String pollSource;

    public SyncRefreshTask(final RNDataSyncHelper dataSyncHelper,
                           final SyncService.SyncServicePollType pollType,
                           final String pollSource) {
        this.dataSyncHelper = dataSyncHelper;
        this.pollType = pollType;
        this.pollSource = pollSource;
    }

    /**
     * Asks the sync manager to refresh its state for the given poll type.
     */
    @Override
    public final void run() {
        try {
            Intent intent = new Intent(dataSyncHelper.mApplication.getBaseContext(), SyncService.class);
            // The poll type goes in as its string form under the key "PollType", so a reader of
            // the intent needs the same key.
            intent.putExtra("PollType", pollType.toString());

            dataSyncHelper.mGameSyncManager.refreshState(pollType, intent, pollSource);
        } catch (UserNotFoundException e) {
            // With no user the exception is logged and the refresh is skipped; it is not thrown on
            // to the caller.
            dataSyncHelper.mExceptionLogger.caughtException(e);
        }
    }
}
