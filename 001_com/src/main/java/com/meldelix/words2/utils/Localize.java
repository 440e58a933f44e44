package com.meldelix.words2.utils;

import android.content.Context;
import android.support.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class Localize {
    /**
     *  Return a string with an abbreviated elapsed time since eventTime.
     *
     * @param eventTime The past timestamp to compare
     */
    public static String getAbbreviatedElapsedTimeSinceEvent(Context context, long eventTime) {
        String retVal = "";

        // Uses the app's server-adjusted clock, so eventTime must be on the same time base.
        long timeElapsedInMilliseconds = Words2Application.getInstance().getClientServerAdjustedTime() - eventTime;

        // An event now or in the future yields an empty string.
        if (timeElapsedInMilliseconds > 0) {
            retVal = formatElapsedTime(context, false, timeElapsedInMilliseconds);
        }
        return retVal;
    }

    /**
     * Return a string with an abbreviated elapsed time since eventTime. This does the same as
     * getAbbreviatedElapsedTimeSinceEvent, except that absolute values are used, so the eventTime
     * may also be in the future.
     * @param eventTime The timestamp to compare
     */
    public static String getAbbreviatedTimeSinceEvent(Context context, long eventTime) {
        long timeElapsedInMilliseconds = Words2Application.getInstance().getClientServerAdjustedTime() - eventTime;
        // abs makes past and future times give the same text.
        timeElapsedInMilliseconds = Math.abs(timeElapsedInMilliseconds);
        return formatElapsedTime(context, false, timeElapsedInMilliseconds);
    }

    private static String formatElapsedTime(Context context, boolean isFastTimeFormat, long timeElapsedInMilliseconds) {
        String retVal = "";
        // The int cast overflows for spans over about 24 days.
        int seconds = (int) (timeElapsedInMilliseconds / 1000);   // convert ms to seconds
        int minutes = seconds / 60;         // convert seconds to minutes
        int hours = minutes / 60;           // convert minutes to hours
        int days = hours / 24;              // convert hours to days

        // Counts are rounded up by adding 1: 90 seconds shows 2 minutes, and exactly 1 day shows 2
        // days.
        if (days > 0) {
            retVal = context.getString(R.string.datetime_day_abbreviation, days+1);
        } else if (hours > 0) {
            retVal = context.getString(R.string.datetime_hour_abbreviation, hours+1);
        } else if (minutes > 0) {
            retVal = context.getString(R.string.datetime_minute_abbreviation, minutes+1);
        } else if (seconds > 0) {
            retVal = context.getString(R.string.datetime_second_abbreviation, seconds+1);
        } else {
            // Below one second shows 0 seconds, with no rounding up.
            retVal = context.getString(R.string.datetime_second_abbreviation, seconds);
        }

        if (isFastTimeFormat) {
            retVal = context.getString(R.string.datetime_fastplay_concatenation, retVal);
        }
        return retVal;
    }

    /**
     *  Return a string with an abbreviated elapsed time until eventTime.
     *
     * @param eventTime The future timestamp to compare
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long eventTime) {
        String retVal = "";

        // Only future events give text; past ones give an empty string.
        long timeUtilEventElapsedInMilliseconds = eventTime - Words2Application.getInstance().getClientServerAdjustedTime();

        if (timeUtilEventElapsedInMilliseconds > 0) {
            retVal = formatElapsedTime(context, true, timeUtilEventElapsedInMilliseconds);
        }

        return retVal;
    }

    /**
     * Returns the abbreviated amount of time remaining from now until the eventTime
     */

    public static String getAdjustedAbbreviatedElapsedTimeUtilEvent(Context context, long eventTime) {
        String retVal = "";

        long timeUtilEventElapsedInMilliseconds = eventTime - Words2Application.getInstance().getClientServerAdjustedTime();

        if (timeUtilEventElapsedInMilliseconds > 0) {
            retVal = getCountdownTime(context, timeUtilEventElapsedInMilliseconds, timeUtilEventElapsedInMilliseconds,
                    R.string.short_days_and_hours,
                    R.string.short_hours_minutes);
        }
        return retVal;
    }

    /**
     * Returns days and hours if the total time is greater than one day. Otherwise it's returned as hours, minutes and seconds.
     */
    public static String getCountdownTime(Context context, long millsecondsUntilAlarm) {
        return getCountdownTime(context, millsecondsUntilAlarm, millsecondsUntilAlarm,
                R.string.days_and_hours,
                R.string.hours_minutes_seconds);
    }

    public static String getCountdownTime(Context context, long originalMillsecondsUntilAlarm, long millsecondsUntilAlarm,
                                          @StringRes int formatDaysRes, @StringRes int formatRes) {
        // Each unit is removed before computing the next, so the values are remainders: 90061000
        // ms gives 1 day, 1 hour, 1 minute, 1 second.
        int days = (int)(millsecondsUntilAlarm / 86400000L);
        millsecondsUntilAlarm = millsecondsUntilAlarm - (days * 86400000L);
        int hours = (int)(millsecondsUntilAlarm / 3600000L);
        millsecondsUntilAlarm = millsecondsUntilAlarm - (hours * 3600000L);
        int minutes = (int)(millsecondsUntilAlarm / 60000L);
        millsecondsUntilAlarm = millsecondsUntilAlarm - (minutes * 60000L);
        int seconds = (int)(millsecondsUntilAlarm / 1000L);

        // Exactly one day is not greater than 86400000, so it shows as hours with 24 hours.
        if (originalMillsecondsUntilAlarm > 86400000L) {
            // display as "days:hours"
            return context.getString(formatDaysRes, days, hours);
        } else {
            //display as "hours:minutes:seconds"
            return context.getString(formatRes, hours, minutes, seconds);
        }
    }
}
