/*
 * Persists daily login bonus state in a private SharedPreferences file: the last collected
 * calendar, day and timestamp, the unclaimed streak, which calendar's intro animation was seen,
 * and a debug-interval flag. Each setter opens its own editor and saves with apply(), so disk
 * writes happen in the background while later reads see the new values at once. Each getter
 * supplies a default when its key is absent.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;

public class DailyLoginBonusStorageService
{
    private static final String DLB_LAST_COLLECTED_CALENDAR_KEY = "dlb_last_collected_calendar";
    private static final String DLB_LAST_COLLECTED_DAY_KEY = "dlb_last_collected_day";
    private static final String DLB_COLLECTION_TIMESTAMP = "dlb_collection_timestamp";
    private static final String DLB_UNCLAIMED_STREAK = "dlb_unclaimed_streak";
    private static final String DLB_INTRO_ANIM_SEEN_FOR_CALENDAR_KEY = "dlb_intro_anim_seen_for_calendar";
    private static final String DLB_IS_USING_DEBUG_INTERVAL_KEY = "dlb_is_using_debug_interval";

    private SharedPreferences mPrefs;

    @Inject
    DailyLoginBonusStorageService(final Words2Application application)
    {
        // The file name is fixed here; changing it would leave data already saved under the old
        // name unread.
        mPrefs = application.getSharedPreferences("DailyLoginBonusPrefsV1", Context.MODE_PRIVATE);
    }

    /**
     * Calendar, day and timestamp go into one editor so that a single apply() saves them together.
     */
    public void setLastCollectionInfo(final String calendarId, final int day, final long timestamp)
    {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(DLB_LAST_COLLECTED_CALENDAR_KEY, calendarId);
        editor.putInt(DLB_LAST_COLLECTED_DAY_KEY, day);
        editor.putLong(DLB_COLLECTION_TIMESTAMP, timestamp);
        editor.apply();
    }

    public void setUnclaimedStreak(final int unclaimedStreak)
    {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(DLB_UNCLAIMED_STREAK, unclaimedStreak);
        editor.apply();
    }

    public int getUnclaimedStreak()
    {
        return mPrefs.getInt(DLB_UNCLAIMED_STREAK, 0);
    }

    public String getLastCollectedCalendar()
    {
        // Returns null when nothing has been saved, unlike getIntroAnimSeenForCalendar, which
        // falls back to an empty string.
        return mPrefs.getString(DLB_LAST_COLLECTED_CALENDAR_KEY, null);
    }

    public int getLastCollectedDayIndex()
    {
        // Day index and timestamp both fall back to 0, so an unset state reads as calendar null,
        // day 0, time 0.
        return mPrefs.getInt(DLB_LAST_COLLECTED_DAY_KEY, 0);
    }

    public long getLastCollectionTimestamp()
    {
        return mPrefs.getLong(DLB_COLLECTION_TIMESTAMP, 0);
    }

    public String getIntroAnimSeenForCalendar() {
        return mPrefs.getString(DLB_INTRO_ANIM_SEEN_FOR_CALENDAR_KEY, "");
    }

    public void setIntroAnimSeenForCalendar(final String calendarId) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(DLB_INTRO_ANIM_SEEN_FOR_CALENDAR_KEY, calendarId);
        editor.apply();
    }

    public boolean getIsUsingDebugInterval() {
        return mPrefs.getBoolean(DLB_IS_USING_DEBUG_INTERVAL_KEY, false);
    }

    public void setIsUsingDebugInterval(final boolean isUsingDebugInterval) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(DLB_IS_USING_DEBUG_INTERVAL_KEY, isUsingDebugInterval);
        editor.apply();
    }


    /**
     * Removes every key in this preferences file, including the debug flag, not only the
     * collection progress.
     */
    public void logout()
    {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.clear();
        editor.apply();
    }
}
