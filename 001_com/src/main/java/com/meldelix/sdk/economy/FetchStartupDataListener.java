package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

/**
 * This is a listener implementation used through the startup initialization process
 *
 */
public class FetchStartupDataListener implements GenericRequestListener {

    // Tag to log outside of actual class
    private static final String logTag = FetchStartupDataListener.class.getSimpleName();

    private StartupListener startupListener;

    private boolean forceFetch, cacheAvailable, offlineAllowed, suppressOffline;

    /**
     * Constructor
     * @param cache  true if cache is available
     * @param offlineAllowed   offline allowed in the event of a error event
     * @param suppressOffline   whether the offline startup is suppressed on error
     * @param forceFetch    whether a fetch of the catalog was forced
     * @param listener  the startup listener
     */
    public FetchStartupDataListener(boolean cache, boolean offlineAllowed, boolean suppressOffline, boolean forceFetch, StartupListener listener) {
        cacheAvailable = cache;
        this.offlineAllowed = offlineAllowed;
        this.suppressOffline = suppressOffline;
        this.forceFetch = forceFetch;
        startupListener = listener;
    }

    /**
     * This is what happens on success
     */
    @Override
    public void onSuccess() {
        EconomyLog.i(logTag, "Startup succeeded.  Cache Available? " + cacheAvailable);
        // The catalog version is cleared before the shared manager is activated, and remote data
        // may set it again.
        EconomyManager.getSharedManager().catalogVersion = "";
        // With a cache available and no forced fetch, startup was reported earlier, so only the
        // sync steps below run.
        if (!cacheAvailable || forceFetch) {
            EconomyLog.i(logTag, "Startup succeeded");
            EconomyManager.getSharedManager().finishStartupFetch(false);
            EconomyManager.getSharedManager().activate(false);
            EconomyLog.i(logTag, "Start the store front");
            EconomyManager.getSharedManager().storeFront.startup();
            EconomyTrackHelper.logStartupSuccess();
            startupListener.onSuccess();
        }

        EconomyManager economyManager = EconomyManager.getSharedManager();
        // Runs on every success, whether or not startup was finished here.
        if(EconomyConfiguration.sharedConfiguration().isSyncLocalTransactions()) {
            EconomyLog.d(EconomyManager.TAG, "Syncing transactions from the server to the client");
            economyManager.localTransactionUpdater.update(economyManager.syncCheckpoint);
        }

        if (EconomyManager.getSharedManager().economyListener != null) {
            EconomyManager.getSharedManager().economyListener.onSync(true);
        }
    }

    /**
     * This is what happens on failure
     * @param code reason of error
     * @param reason error message blob
     */
    @Override
    public void onError(EconomyErrorCode code, String reason) {
        EconomyLog.i(logTag, "Startup failed.  Cache Available? " + cacheAvailable);
        // Offline startup is used only when there is no cache. If it is suppressed, neither
        // listener callback fires, though onSyncFailed below still does.
        if (!cacheAvailable && offlineAllowed) {
            if (!suppressOffline) {
                EconomyLog.i(logTag, "Initiated offline catalog due to server error. Message: " + reason);
                EconomyManager.getSharedManager().offlineStartup();
                EconomyManager.getSharedManager().finishStartupFetch(false);
                EconomyManager.getSharedManager().activate(true);
                EconomyLog.i(logTag, "Start the store front");
                EconomyManager.getSharedManager().storeFront.startup();
                EconomyTrackHelper.logStartupSuccess();
                startupListener.onSuccess();
            }
        } else if (cacheAvailable && forceFetch) {
            EconomyLog.w(logTag, "Initial Startup completed though force fetch of catalog did not succeed");
            EconomyManager.getSharedManager().activate(true);
            EconomyLog.i(logTag, "Start the store front");
            EconomyManager.getSharedManager().storeFront.startup();
            EconomyTrackHelper.logStartupSuccess();
            startupListener.onSuccess();
        } else {
            EconomyLog.e(logTag, "Initial Startup failed - Could not fetch data from server " + reason);
            EconomyTrackHelper.logStartupFailure(code.toString());
            startupListener.onError(code, reason);
        }
        // Sync failure is reported on every error path, including the offline and cached fallbacks
        // above.
        if (EconomyManager.getSharedManager().economyListener != null) {
            EconomyManager.getSharedManager().economyListener.onSyncFailed(code, reason);
        }
    }
}
