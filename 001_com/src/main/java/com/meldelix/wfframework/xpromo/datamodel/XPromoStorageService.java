/*
 * Stores cross-promo state in a private SharedPreferences file: per-milestone reward-claimed
 * flags, the last sync data as JSON, and a network cell position flag. The sync data is serialised
 * and parsed with a Gson instance that has the app's adapter factory registered. Writes use
 * apply(), so they return before reaching disk. Parse or serialise failures are reported to
 * ExceptionLogger instead of being thrown.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.WorkerThread;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.AutoValueGson_WFGsonAdapterFactory;

import javax.inject.Inject;

public class XPromoStorageService {
    private SharedPreferences preferences;
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    public XPromoStorageService(WFApplication application, ExceptionLogger exceptionLogger) {
        // Every key this class uses lives in this one file, which clearSharedPrefs() wipes as a
        // whole.
        this.preferences = application.getSharedPreferences("xpromo_shared_pref_v1", Context.MODE_PRIVATE);
        // All JSON conversion in this class goes through this Gson instance with that factory
        // registered.
        this.gson = new GsonBuilder().registerTypeAdapterFactory(AutoValueGson_WFGsonAdapterFactory.create()).create();
        this.exceptionLogger = exceptionLogger;
    }

    public void setRewardDialogAsClaimed(long gameId, long milestoneId) {
        // The key appends milestoneId and then gameId with no separator; for example, milestone 12
        // in game 3 gives the suffix "123".
        preferences.edit().putBoolean("xpromo_reward_dialog_viewed_var_key" + String.valueOf(milestoneId) + String.valueOf(gameId), true).apply();
    }

    public boolean isRewardDialogClaimed(long gameId, long milestoneId) {
        // Returns false for any pair that was never marked.
        return preferences.getBoolean("xpromo_reward_dialog_viewed_var_key" + String.valueOf(milestoneId) + String.valueOf(gameId), false);
    }

    @WorkerThread
    public void storeXPromoSyncData(XPromoMilestoneSyncData syncData) {
        try {
            // A null argument leaves the previously cached data in place instead of clearing it.
            if (syncData != null) {
                preferences.edit().putString("cached_xpromo_sync_data_var_key", gson.toJson(syncData).toString()).apply();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers get no signal that caching failed.
            exceptionLogger.caughtException(e);
        }
    }

    @WorkerThread
    public XPromoMilestoneSyncData getCachedXPromoSyncData() {
        // A missing key yields the empty-string default, so the method skips parsing and returns
        // null.
        String cachedSyncData = preferences.getString("cached_xpromo_sync_data_var_key", "");
        if (!Strings.isNullOrEmpty(cachedSyncData)) {
            try {
                return gson.fromJson(cachedSyncData, XPromoMilestoneSyncData.class);
            } catch (Exception e) {
                // Malformed cached JSON is logged and the method falls through to return null, the
                // same result as an empty cache.
                exceptionLogger.caughtException(e);
            }
        }
        return null;
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        // Defaults to false before any value has been stored.
        return preferences.getBoolean("prev_network_cell_state_var_key", false);
    }

    public void setIsNetworkCellPreviouslyOnTop(boolean isNetworkCellPreviouslyOnTop) {
        preferences.edit().putBoolean("prev_network_cell_state_var_key", isNetworkCellPreviouslyOnTop).apply();
    }

    public void clearSharedPrefs() {
        // Removes every key in this file, including the cached sync data and all reward-claimed
        // flags.
        preferences.edit().clear().apply();
    }
}
