/*
 * Persists two daily goals booleans in a private SharedPreferences file that is opened once in the
 * constructor. Each setter writes one key with apply. Each getter reads the key back, returning
 * false when it has never been written or has been cleared.
 */
package com.meldelix.wwf3.dailygoals.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;

public class DailyGoalsStorageService
{
    /**
     * Changing this file name would make existing installs start from empty preferences.
     */
    private static final String DAILY_GOALS_PREFS_NAME = "DailyGoalsPrefsV1";

    private static final String DAILY_GOALS_SEEN_SINCE_ROLLOVER = "daily_goals_seen_after_rollover";
    /**
     * The stored key string differs from the constant's name; changing it would leave values saved
     * under the old key unread.
     */
    private static final String DAILY_GOALS_SEEN_IN_DRAWER = "daily_goals_milestone1_seen";

    /**
     * Package-private so DailyGoalsRepository can clear the whole file on logout.
     */
    SharedPreferences preferences;

    @Inject
    DailyGoalsStorageService(Words2Application application)
    {
        this.preferences = application.getSharedPreferences(DAILY_GOALS_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setDailyGoalsSeenSinceRollover(boolean dailyGoalsSeenAfterRollover)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DAILY_GOALS_SEEN_SINCE_ROLLOVER, dailyGoalsSeenAfterRollover);
        editor.apply();
    }

    public boolean getDailyGoalsSeenSinceRollover()
    {
        return preferences.getBoolean(DAILY_GOALS_SEEN_SINCE_ROLLOVER, false);
    }

    public void setDailyGoalsSeenInDrawer(boolean dailyGoalsSeenInDrawer)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DAILY_GOALS_SEEN_IN_DRAWER, dailyGoalsSeenInDrawer);
        editor.apply();
    }

    public boolean getDailyGoalsSeenInDrawer()
    {
        return preferences.getBoolean(DAILY_GOALS_SEEN_IN_DRAWER, false);
    }
}
