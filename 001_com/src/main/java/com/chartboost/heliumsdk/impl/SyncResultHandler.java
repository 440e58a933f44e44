/*
 * Applies the outcome of a game sync for GameSyncManager, whose fields it reads and writes
 * directly. With a sync result, it stores the games in one local-storage transaction and updates
 * the current user and server properties. It then dispatches side events and notifies game
 * observers with the id sets that transaction collected. After that it completes queued fetch
 * callbacks and runs follow-up maintenance transactions. Without a result, it maps the remote
 * error code to an app error and a user-facing message and reports a refresh error.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.WritableNativeArray;
import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.HashSet;
import java.util.List;

public final class SyncResultHandler implements Runnable {
    public final GameSyncManager gameSyncManager;
    /**
     * Error from the remote call, consulted only when syncResult is null.
     */
    public final RemoteServiceErrorCode errorCode;
    /**
     * Sync payload; null marks a failed sync and selects the error branch.
     */
    public final RemoteServiceSyncResult syncResult;

    public SyncResultHandler(GameSyncManager gameSyncManager, RemoteServiceSyncResult remoteServiceSyncResult, RemoteServiceErrorCode remoteServiceErrorCode) {
        this.gameSyncManager = gameSyncManager;
        this.syncResult = remoteServiceSyncResult;
        this.errorCode = remoteServiceErrorCode;
    }

    @Override
    public final void run() {
        AppModelErrorCode fromRemoteServiceError;
        String string;

        final RemoteServiceSyncResult syncResult = this.syncResult;
        if (syncResult != null) {
            // GameSyncTask fills these sets inside the transaction, so the transaction must
            // run before notifyObserversOnRefresh reads them.
            HashSet<Long> hashSet = new HashSet<>();
            final HashSet<Long> hashSet2 = new HashSet<>();
            final HashSet<Long> hashSet3 = new HashSet<>();
            final HashSet hashSet4 = new HashSet<>();
            // Game-over reasons keyed by game id, passed to observers next to the id sets.
            final LongSparseArray<GameOverReason> sparseArray2 = new LongSparseArray<>();
            final HashSet<Long> hashSet5 = new HashSet<>();
            final User currentUser;
            try {
                currentUser = this.gameSyncManager.userCenter.getUser();
            }
            catch (UserNotFoundException ex3) {
                // Without a current user nothing is applied. Pending sync callbacks are not
                // drained and refreshInProgress stays unchanged.
                return;
            }
            // This is the first of up to four transactions on a successful sync; the later ones
            // run only after observers and fetch callbacks have been handled.
            this.gameSyncManager.localStorage.performTransaction(new GameSyncTask(this.gameSyncManager, currentUser, syncResult, hashSet, hashSet2, hashSet3, hashSet4, hashSet5, sparseArray2));
            try {
                // A missing user here is only logged, and the remaining steps still run, unlike
                // the earlier lookup that aborts.
                this.gameSyncManager.localStorage.updateCurrentUserFromSync(syncResult.getUser());
                this.gameSyncManager.applyServerProperties(syncResult.getUser());
            } catch (UserNotFoundException ex) {
                Log.e("GameSyncManager", "Error", ex);
            }
            try {
                final User user = syncResult.getUser();
                // The daily drip event is sent only when the synced user is the signed-in user; a
                // null user skips it.
                if (user != null && user.getUserId() == this.gameSyncManager.userCenter.getUserId()) {
                    this.gameSyncManager.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED, syncResult.getDailyDripPackageName()));
                }
            } catch (UserNotFoundException ex2) {
                Log.e("GameSyncManager", "Error", ex2);
            }
            // compareAndSet lets only the first successful sync fetch the current user data, even
            // if two syncs finish at once.
            if (this.gameSyncManager.firstSyncPending.compareAndSet(true, false)) {
                this.gameSyncManager.userCenter.getCurrentUserData(new SyncCompletionCallback(this.gameSyncManager));
            }
            final LongSparseArray<Long> presence = syncResult.getPresence();
            // Presence is forwarded only when it has at least one entry.
            if (presence != null && presence.size() > 0) {
                this.gameSyncManager.userCenter.setLastOnlineTime(presence);
            }
            // No chat messages come with this sync, so the chat id set is empty.
            this.gameSyncManager.gameObservers.notifyObserversOnRefresh(hashSet2, hashSet5, new HashSet<Long>(), hashSet, sparseArray2, hashSet3);
            SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> simpleRemoteServiceCallback;
            // Every queued fetch callback is drained and completed with 0 and this result, after
            // observers have been notified.
            while ((simpleRemoteServiceCallback = this.gameSyncManager.fetchCallbacks.poll()) != null) {
                simpleRemoteServiceCallback.onPostExecute(0, syncResult);
            }
            final ReconcileGamesEOSConfig reconcileConfig = this.gameSyncManager.reconcileConfig;
            // Reconciliation runs at most once per manager, and only when it is enabled, the game
            // list cache holds no pending moves and the move manager has no game actions in
            // flight.
            if (reconcileConfig.reconcileEnabled && !this.gameSyncManager.gamesReconciled && !this.gameSyncManager.gameListCache.hasPendingMoves() && !this.gameSyncManager.moveManager.hasInFlightGameActions()) {
                this.gameSyncManager.localStorage.performTransaction(new SanitizeGamesTask(this.gameSyncManager));
                this.gameSyncManager.gamesReconciled = true;
            }
            // Pruning follows the static config and runs on every successful sync while it is on.
            if (Words2Config.getShouldPruneOfflineGames()) {
                this.gameSyncManager.localStorage.performTransaction(new PruneOfflineGamesTask(this.gameSyncManager));
            }
            // One-time repair: the stored version is raised to 1 after the transaction, so later
            // syncs skip it.
            if (this.gameSyncManager.userPreferences.getBrokenGameFixVersion() < 1) {
                this.gameSyncManager.localStorage.performTransaction(new GameSyncRunnable(this.gameSyncManager));
                this.gameSyncManager.userPreferences.setBrokenGameFixVersion(1);
            }
            if (this.gameSyncManager.featureManager.isActive("wf_resync_oos_games")) {
                // The callback is created on every check, even when no out-of-sync ids are found,
                // in which case it is discarded.
                final GameResyncCallback gameResyncCallback = new GameResyncCallback(this.gameSyncManager, this.gameSyncManager.application, null);
                final List gameIds = this.gameSyncManager.gameRepository.getGameIds(GameDisplayState.OUT_OF_SYNC);
                // A null or empty id list sends no event and leaves syncDisabled unchanged.
                if (gameIds != null && gameIds.size() > 0) {
                    this.gameSyncManager.exceptionLogger.log("GameSyncManager", "Resyncing OOS Games: " + gameIds);
                    // syncDisabled is set before the event is sent and is not cleared anywhere in
                    // this method.
                    this.gameSyncManager.syncDisabled = true;
                    // React Native arrays carry numbers as doubles
                    final WritableNativeArray gameIdArray = new WritableNativeArray();
                    for (Long gameId : (List<Long>) gameIds) {
                        // Ids up to 2^53 convert to double exactly.
                        gameIdArray.pushDouble(gameId.longValue());
                    }
                    this.gameSyncManager.resyncCallbacks.offer(gameResyncCallback);
                    this.gameSyncManager.rnHelper.sendEvent("resyncGamesRequested", gameIdArray);
                }
            }
            // Both the success path and the error branch clear this flag.
            this.gameSyncManager.refreshInProgress = false;
        }
        else {
            final Context context = this.gameSyncManager.application;
            // Four error codes have specific messages; any other code, including null, falls to
            // UnexpectedFailure with the generic message.
            if (this.errorCode == RemoteServiceErrorCode.NoConnection) {
                fromRemoteServiceError = AppModelErrorCode.NoConnection;
                // The connection message is a format string filled with the application name.
                string = String.format(context.getString(R.string.error_message_internet_connection_required_message), new Object[] { this.gameSyncManager.applicationName });
            }
            else if (this.errorCode == RemoteServiceErrorCode.InternalServerError) {
                fromRemoteServiceError = AppModelErrorCode.UnknownServerFailure;
                string = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
            }
            else if (this.errorCode == RemoteServiceErrorCode.Timeout) {
                fromRemoteServiceError = AppModelErrorCode.Timeout;
                string = context.getString(R.string.error_message_remote_service_command_timeout);
            }
            else if (this.errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
                fromRemoteServiceError = AppModelErrorCode.UnauthorizedAccess;
                string = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
            }
            else {
                fromRemoteServiceError = AppModelErrorCode.UnexpectedFailure;
                string = context.getString(R.string.error_message_remote_service_command_unknown_error);
            }
            // The flag is cleared first, so it is already false when observers hear of the error.
            this.gameSyncManager.refreshInProgress = false;
            this.gameSyncManager.gameObservers.notifyObserversOnRefreshError(fromRemoteServiceError, string);
        }
    }
}
