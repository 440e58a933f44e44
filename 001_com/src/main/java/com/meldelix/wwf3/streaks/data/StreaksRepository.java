/*
 * Stores streak timestamps and a first-time-experience flag as keys in the SharedPreferences held
 * by StreaksStorage. clear passes the reset to that storage.
 */
package com.meldelix.wwf3.streaks.data;

import com.meldelix.wwf2.free.StreaksStorage;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StreaksRepository {
    private StreaksStorage storage;

    @Inject
    StreaksRepository(StreaksStorage storage) {
        this.storage = storage;
    }

    public void setLastDataRefresh(long timestamp) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the new value.
        storage.preferences.edit().putLong("last_data_refresh", timestamp).apply();
    }

    public long getLastDataRefresh() {
        // Returns 0 if no refresh has been recorded.
        return storage.preferences.getLong("last_data_refresh", 0);
    }

    public void setLastDailySummarySent(long timestamp) {
        storage.preferences.edit().putLong("last_daily_summary_sent", timestamp).apply();
    }

    public long getLastDailySummarySent() {
        return storage.preferences.getLong("last_daily_summary_sent", 0);
    }

    public void setHasSeenFtue() {
        storage.preferences.edit().putBoolean("has_seen_ftue", true).apply();
    }

    public boolean getHasSeenFtue() {
        // Stays false until setHasSeenFtue is called; nothing in this class sets it back to false.
        return storage.preferences.getBoolean("has_seen_ftue", false);
    }

    public void clear() {
        this.storage.clear();
    }
}
