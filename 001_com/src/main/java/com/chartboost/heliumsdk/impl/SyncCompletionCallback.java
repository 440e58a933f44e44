package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.game.domain.GameSyncManager;

/**
 * The user data fetch that a sync starts. On error the manager's flag is set back, so the next
 * sync tries again; on success it stays cleared.
 */
public final class SyncCompletionCallback implements AppModelCallback<UserData> {
    public final GameSyncManager syncManager;

    public SyncCompletionCallback(GameSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void onComplete(UserData userData) {
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
        // Only the flag is set back; the error code and message are not used.
        this.syncManager.firstSyncPending.set(true);
    }
}
