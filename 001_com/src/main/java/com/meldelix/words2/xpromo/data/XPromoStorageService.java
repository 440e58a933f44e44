/*
 * Persists cross-promo state in one private SharedPreferences file: per-milestone claimed flags,
 * whether the network cell was on top, and the latest sync data as JSON. Writes use apply(), so
 * memory updates at once and the disk write happens asynchronously. The sync-data methods are
 * marked @WorkerThread. They log serialize or parse failures to the exception logger instead of
 * throwing, then skip the write or return null.
 */
package com.meldelix.words2.xpromo.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.common.network.AutoValueGson_WFGsonAdapterFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;

import javax.inject.Inject;

public class XPromoStorageService {
    /**
     * Prefix and version join into the file name xpromo_shared_pref_v1; changing
     * VARIABLE_PREF_VERSION points at a different file and leaves the old file's data unread.
     */
    private static final String XPROMO_VARIABLE_PREF_PREFIX = "xpromo_shared_pref_v";
    private static final int VARIABLE_PREF_VERSION = 1;
    private static final String XPROMO_REWARD_DIALOG_VIEWED_VAR_KEY = "xpromo_reward_dialog_viewed_var_key";
    private static final String CACHED_XPROMO_SYNC_DATA_VAR_KEY = "cached_xpromo_sync_data_var_key";
    private static final String PREV_NETWORK_CELL_STATE_VAR_KEY = "prev_network_cell_state_var_key";

    private SharedPreferences sharedPreferences;
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    public XPromoStorageService(WFApplication application, ExceptionLogger exceptionLogger) {
        sharedPreferences =
                application.getSharedPreferences(XPROMO_VARIABLE_PREF_PREFIX +
                        VARIABLE_PREF_VERSION, Context.MODE_PRIVATE);
        // Registers the app's AutoValue Gson adapter factory so types exposing typeAdapter methods
        // can be written and read.
        gson = new GsonBuilder().registerTypeAdapterFactory(AutoValueGson_WFGsonAdapterFactory.create()).create();
        this.exceptionLogger = exceptionLogger;
    }

    public void setRewardDialogAsClaimed(long gameId, long milestoneId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is the prefix, then the milestone id, then the game id as text; for example,
        // milestone 7 in game 100 gives xpromo_reward_dialog_viewed_var_key7100.
        editor.putBoolean(XPROMO_REWARD_DIALOG_VIEWED_VAR_KEY + milestoneId + gameId, true);
        editor.apply();
    }

    public boolean isRewardDialogClaimed(long gameId, long milestoneId) {
        // Defaults to false, so a milestone never written counts as unclaimed.
        return sharedPreferences.getBoolean(XPROMO_REWARD_DIALOG_VIEWED_VAR_KEY + milestoneId
                + gameId, false);
    }

    @WorkerThread
    public void storeXPromoSyncData(@Nullable final XPromoMilestoneSyncData syncData) {
        // A null argument leaves the previously cached data in place.
        if (syncData != null) {
            try {
                String storedData = gson.toJson(syncData).toString();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(CACHED_XPROMO_SYNC_DATA_VAR_KEY, storedData);
                editor.apply();
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
    }

    @WorkerThread
    public XPromoMilestoneSyncData getCachedXPromoSyncData() {
        // The empty default stands for no cache; both a missing entry and one that fails to parse
        // yield null.
        String storedData = sharedPreferences.getString(CACHED_XPROMO_SYNC_DATA_VAR_KEY, "");
        if (!Strings.isNullOrEmpty(storedData)) {
            try {
                return gson.fromJson(storedData, XPromoMilestoneSyncData.class);
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
        return null;
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return sharedPreferences.getBoolean(PREV_NETWORK_CELL_STATE_VAR_KEY, false);
    }

    public void setIsNetworkCellPreviouslyOnTop(boolean isNetworkCellOnTop) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREV_NETWORK_CELL_STATE_VAR_KEY, isNetworkCellOnTop);
        editor.apply();
    }

    public void clearSharedPrefs() {
        // Removes every key in this file, including the claimed flags and the network-cell flag.
        sharedPreferences.edit().clear().apply();
    }
}
