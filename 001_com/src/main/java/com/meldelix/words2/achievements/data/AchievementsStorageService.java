package com.meldelix.words2.achievements.data;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The achievements' own settings: fetch times, the FTUEs seen, and how many times the app has been
 * started cold (each start makes one of these services).
 */
public class AchievementsStorageService {

    private static final String PREFERENCES_NAME = "achievements_storage";
    private static final String KEY_DEFINITIONS_FETCH_TIME = "achievements_definition_last_fetch_time_key";
    private static final String KEY_COLD_LAUNCHES = "achievements_cold_launch_count";
    private static final String KEY_GAMESLIST_FTUE_SEEN = "achievements_gameslist_ftue_seen";
    private static final String KEY_LIST_FTUE_SEEN = "achievements_list_ftue_seen";
    private static final String KEY_COMPLETED_FTUE_SEEN = "achievements_completed_ftue_seen";

    public final SharedPreferences sharedPreferences;

    @Inject
    public AchievementsStorageService(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Counts one cold launch each time an instance is made, so a second instance in the same
        // run counts twice. apply() writes in the background, but later reads see the new count at
        // once.
        sharedPreferences.edit().putInt(KEY_COLD_LAUNCHES, sharedPreferences.getInt(KEY_COLD_LAUNCHES, 0) + 1).apply();
    }

    public void setDefinitionsFetchTime(long time) {
        // Stored as given; no unit is fixed here.
        sharedPreferences.edit().putLong(KEY_DEFINITIONS_FETCH_TIME, time).apply();
    }

    public boolean hasColdLaunchedMoreThanTwice() {
        // The count already includes this run, so the third start reads 3 and returns true.
        return sharedPreferences.getInt(KEY_COLD_LAUNCHES, 0) > 2;
    }

    public boolean getHasSeenAchievementsGameslistFtue() {
        return sharedPreferences.getBoolean(KEY_GAMESLIST_FTUE_SEEN, false);
    }

    public void setHasSeenAchievementsGamelistFtue(boolean seen) {
        sharedPreferences.edit().putBoolean(KEY_GAMESLIST_FTUE_SEEN, seen).apply();
    }

    public boolean getHasSeenAchievementsListFtue() {
        return sharedPreferences.getBoolean(KEY_LIST_FTUE_SEEN, false);
    }

    /**
     * Only ever sets true; nothing here clears it, unlike the game list flag.
     */
    public void setHasSeenAchievementsListFtue() {
        sharedPreferences.edit().putBoolean(KEY_LIST_FTUE_SEEN, true).apply();
    }

    public boolean getAchievementsCompletedFTUESeen() {
        return sharedPreferences.getBoolean(KEY_COMPLETED_FTUE_SEEN, false);
    }

    public void setAchievementsCompletedFTUESeen() {
        sharedPreferences.edit().putBoolean(KEY_COMPLETED_FTUE_SEEN, true).apply();
    }
}
