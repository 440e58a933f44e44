/*
 * Turns millisecond durations into localized short-time and countdown strings through Android
 * string resources. The event-based methods subtract an event timestamp from the application's
 * client-server adjusted clock, or the clock from the timestamp. Those methods return an empty
 * string when the difference is not positive, and otherwise pass it to a formatter. Each formatter
 * splits the duration into days, hours, minutes and seconds with integer division. It then picks
 * one resource by the largest non-zero unit or by a one-day threshold, and fills it through
 * Context.getString. No state is read between calls, so the methods can be called in any order.
 */
package com.meldelix.words2.localization.domain;

import android.content.Context;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class Localize
{
    private static String separator = " ";
    
    /**
     * Formats how long ago a past event happened, with rounding up and no fastplay wrapper; an
     * event at or after the current adjusted time gives an empty string. Example: an event 90
     * seconds ago gives a difference of 90000, so minutes is 1 and the minute text shows 2.
     */
    public static String getAbbreviatedElapsedTimeSinceEvent(final Context context, final long eventTime) {
        final long difference = Words2Application.getInstance().getClientServerAdjustedTime() - eventTime;
        if (difference > 0L) {
            return createLocalizedAbbreviatedTimeRoundedUp(context, false, difference);
        }
        return "";
    }
    
    /**
     * Unlike the elapsed variant, this takes the absolute difference, so past and future events
     * both format; a zero difference prints 0 seconds.
     */
    public static String getAbbreviatedTimeSinceEvent(final Context context, final long eventTime) {
        return createLocalizedAbbreviatedTimeRoundedUp(context, false, Math.abs(Words2Application.getInstance().getClientServerAdjustedTime() - eventTime));
    }
    
    /**
     * Passes hideFastplay as false, so a true fastplay flag always wraps the text.
     */
    public static String createLocalizedAbbreviatedTimeRoundedUp(final Context context, final boolean fastplay, final long millis) {
        return createLocalizedAbbreviatedTimeRoundedUp(context, fastplay, millis, false);
    }
    
    /**
     * Shows only the largest non-zero unit, with its count raised by one.
     * The text is wrapped in the fastplay format when fastplay is set and hideFastplay is not.
     */
    public static String createLocalizedAbbreviatedTimeRoundedUp(final Context context, final boolean fastplay, final long millis, final boolean hideFastplay) {
        // Every unit is derived from the truncated whole seconds, so each count is the full
        // duration in that unit, not a remainder. Example: 3700000 ms gives 3700 seconds, 61
        // minutes, 1 hour and 0 days.
        final int seconds = (int)(millis / 1000L);
        final int minutes = seconds / 60;
        final int hours = minutes / 60;
        final int days = hours / 24;
        String timeText = null;
        // The one is added even on exact multiples, so 3600000 ms shows 2 hours and 61 seconds
        // shows 2 minutes. Under one second, or with a negative duration, every branch above is
        // skipped and the seconds count is printed unchanged.
        if (days > 0) {
            timeText = context.getString(R.string.datetime_day_abbreviation, new Object[] { days + 1 });
        }
        else if (hours > 0) {
            timeText = context.getString(R.string.datetime_hour_abbreviation, new Object[] { hours + 1 });
        }
        else if (minutes > 0) {
            timeText = context.getString(R.string.datetime_minute_abbreviation, new Object[] { minutes + 1 });
        }
        else if (seconds > 0) {
            timeText = context.getString(R.string.datetime_second_abbreviation, new Object[] { seconds + 1 });
        }
        else {
            timeText = context.getString(R.string.datetime_second_abbreviation, new Object[] { seconds });
        }
        String result;
        // hideFastplay lets a caller that asked for fastplay still get the bare time text.
        if (fastplay && !hideFastplay) {
            result = context.getString(R.string.datetime_fastplay_concatenation, new Object[] { timeText });
        }
        else {
            result = timeText;
        }
        return result;
    }
    
    public static String createLocalizedAbbreviatedTimeWithDaysAndHours(final Context context, final long millis) {
        // totalHours comes from int seconds, while the day and hour values are remainders computed
        // in long milliseconds. Example: 93780000 ms gives totalHours 26 and days 1. Hours is
        // (93780000 - 86400000) / 3600000 = 2, and minutes is (93780000 - 93600000) / 60000 = 3.
        final int totalHours = (int)(millis / 1000L) / 60 / 60;
        final int days = totalHours / 24;
        final long hours = (millis - days * 86400000L) / 3600000L;
        // minutes left over after the whole hours
        final long minutes = (millis - totalHours * 3600000L) / 60000L;
        String timeText;
        // With one day or more only days and hours are shown, under a day hours and minutes, and
        // under an hour minutes only; seconds are always dropped.
        if (days > 0) {
            timeText = context.getString(R.string.left_in_timer_days_hours, new Object[] { days, hours });
        }
        else if (hours >= 1L) {
            timeText = context.getString(R.string.left_in_timer_hours_minutes, new Object[] { hours, minutes });
        }
        else {
            timeText = context.getString(R.string.left_in_timer_minutes, new Object[] { minutes });
        }
        return timeText;
    }
    
    /**
     * only shows the largest unit
     * ex: "2 days 13 hours", will be displayed as simply "2 days"
     */
    public static String createLocalizedAbbreviatedTime(final Context context, final long millis) {
        final long seconds = millis / 1000L;
        final long minutes = seconds / 60L;
        final long hours = minutes / 60L;
        final long days = hours / 24L;
        String timeText;
        // Counts are truncated, not rounded, so 59999 ms prints 59 seconds and 119999 ms prints 1
        // minute.
        if (days >= 1L) {
            timeText = context.getString(R.string.datetime_day_abbreviation, new Object[] { days });
        }
        else if (hours >= 1L) {
            timeText = context.getString(R.string.datetime_hour_abbreviation, new Object[] { hours });
        }
        else if (minutes >= 1L) {
            timeText = context.getString(R.string.datetime_minute_abbreviation, new Object[] { minutes });
        }
        else {
            timeText = context.getString(R.string.datetime_second_abbreviation, new Object[] { seconds });
        }
        return timeText;
    }
    
    public static String getAbbreviatedElapsedTimeUtilEvent(final Context context, final long eventTime) {
        return getAbbreviatedElapsedTimeUtilEvent(context, eventTime, false);
    }
    
    /**
     * Counts down to a future event and always requests the fastplay wrapper, so the text is
     * wrapped unless hideFastplay is set; events already reached give an empty string.
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(final Context context, final long eventTime, final boolean hideFastplay) {
        final long remaining = eventTime - Words2Application.getInstance().getClientServerAdjustedTime();
        if (remaining > 0L) {
            return createLocalizedAbbreviatedTimeRoundedUp(context, true, remaining, hideFastplay);
        }
        return "";
    }
    
    /**
     * Uses the short resource pair, and passes the remaining time both as the format threshold and
     * as the value shown.
     */
    public static String getAdjustedAbbreviatedElapsedTimeUtilEvent(final Context context, final long eventTime) {
        final long remaining = eventTime - Words2Application.getInstance().getClientServerAdjustedTime();
        if (remaining > 0L) {
            return getCountdownTime(context, remaining, remaining, R.string.short_days_and_hours, R.string.short_hours_minutes);
        }
        return "";
    }
    
    /**
     * Uses the full-length resources, with the same duration deciding the format and supplying the
     * numbers.
     */
    public static String getCountdownTime(final Context context, final long millis) {
        return getCountdownTime(context, millis, millis, R.string.days_and_hours, R.string.hours_minutes_seconds);
    }
    
    /**
     * remaining picks the format: days and hours when above one day,
     * otherwise hours, minutes and seconds; the values come from millis.
     */
    public static String getCountdownTime(final Context context, final long remaining, final long millis, @StringRes final int daysAndHoursRes, @StringRes final int hoursMinutesSecondsRes) {
        // Each unit is the remainder after the larger ones. Example: 90061000 ms gives days 1 and
        // afterDays 3661000, so hours is 1. afterHours is then 61000, giving minutes 1 and seconds
        // 1.
        final int days = (int)(millis / 86400000L);
        final long afterDays = millis - days * 86400000L;
        final int hours = (int)(afterDays / 3600000L);
        final long afterHours = afterDays - hours * 3600000L;
        final int minutes = (int)(afterHours / 60000L);
        final int seconds = (int)((afterHours - minutes * 60000L) / 1000L);
        String string;
        // The test is strictly above one day, so a value of exactly 86400000 takes the hours,
        // minutes and seconds format.
        if (remaining > 86400000L) {
            string = context.getString(daysAndHoursRes, new Object[] { days, hours });
        }
        else {
            string = context.getString(hoursMinutesSecondsRes, new Object[] { hours, minutes, seconds });
        }
        return string;
    }
    
    /**
     * Picks the resource by the largest non-zero unit of millis and passes that unit with the next
     * smaller one; under a minute only seconds are passed. Example: 125000 ms gives minutes 2 and
     * seconds 5, so minutesRes is filled with 2 and 5.
     */
    public static String getPrettyCountdownTime(final Context context, final long millis, @StringRes final int daysRes, @StringRes final int hoursRes, @StringRes final int minutesRes, @StringRes final int secondsRes) {
        final int days = (int)(millis / 86400000L);
        final long afterDays = millis - days * 86400000L;
        final int hours = (int)(afterDays / 3600000L);
        final long afterHours = afterDays - hours * 3600000L;
        final int minutes = (int)(afterHours / 60000L);
        final int seconds = (int)((afterHours - minutes * 60000L) / 1000L);
        String string;
        if (days > 0) {
            string = context.getString(daysRes, new Object[] { days, hours });
        }
        else if (hours > 0) {
            string = context.getString(hoursRes, new Object[] { hours, minutes });
        }
        else if (minutes > 0) {
            string = context.getString(minutesRes, new Object[] { minutes, seconds });
        }
        else {
            string = context.getString(secondsRes, new Object[] { seconds });
        }
        return string;
    }
}
