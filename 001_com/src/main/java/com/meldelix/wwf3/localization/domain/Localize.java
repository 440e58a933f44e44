package com.meldelix.wwf3.localization.domain;

import android.content.Context;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

public class Localize
{
    /**
     * Defaults to not suppressing the fast-play indicator.
     */
    public static String createLocalizedAbbreviatedTimeRoundedUp(Context context,
                                                                 boolean showFastPlayInfo,
                                                                 long timeLeftInMilliseconds) {
        return createLocalizedAbbreviatedTimeRoundedUp(context, showFastPlayInfo, timeLeftInMilliseconds, false);
    }

    /** Takes an elapsed time and generates a UI representation
     *  - rounding up to nearest time unit, regardless of fractional times.
     *  - shows a single unit: days, hours, minutes or seconds
     */
    public static String createLocalizedAbbreviatedTimeRoundedUp(Context context,
                                                                 boolean showFastPlayInfo,
                                                                 long timeLeftInMillisecondss,
                                                                 boolean isFastPlayIndicatorSuppressedForSoloPlay) {
        // String.format uses locale to format int
        int secondsLeft = (int) (timeLeftInMillisecondss / 1000);
        int minutesLeft = secondsLeft / 60;
        int hoursLeft = minutesLeft / 60;
        int daysLeft = hoursLeft / 24;

        String bigTimeTranslation;

        // Always adds one unit, even on exact boundaries. 90 minutes gives hoursLeft 1 and shows
        // "2" hours. Exactly 86,400,000 ms shows 2 days.
        if (daysLeft >= 1) {
            // put 1 unit higher, since we round up fractions.
            bigTimeTranslation = context.getString(R.string.datetime_day_abbreviation, daysLeft + 1);
        } else if (hoursLeft >= 1) {
            // put 1 unit higher, since we round up fractions.
            bigTimeTranslation = context.getString(R.string.datetime_hour_abbreviation, hoursLeft + 1);
        } else if (minutesLeft >= 1) {
            // put 1 unit higher, since we round up fractions.
            bigTimeTranslation = context.getString(R.string.datetime_minute_abbreviation, minutesLeft + 1);
        } else if (secondsLeft >= 1) {
            // put 1 unit higher, since we round up fractions.
            bigTimeTranslation = context.getString(R.string.datetime_second_abbreviation, secondsLeft + 1);
        } else {
            // less than 1 second left: show the truncated seconds without rounding up
            bigTimeTranslation = context.getString(R.string.datetime_second_abbreviation, secondsLeft);
        }

        // Wrapping happens after the unit is chosen, so the fast-play string encloses the already
        // formatted time.
        if (showFastPlayInfo && !isFastPlayIndicatorSuppressedForSoloPlay) {
            bigTimeTranslation = context.getString(R.string.datetime_fastplay_concatenation, bigTimeTranslation);
        }

        return bigTimeTranslation;
    }

    /** Takes an elapsed time and generates a UI representation
     *  - not rounding at all for fractional times
     *  - shows combination of days+hours, hours+minutes, or minutes
     */
    public static String createLocalizedAbbreviatedTimeWithDaysAndHours(Context context,
                                                                        long timeLeftInMilliseconds) {
        // String.format uses locale to format int
        int elapsedSeconds = (int) (timeLeftInMilliseconds / 1000);
        int elapsedMinutes = elapsedSeconds / 60;
        int elapsedHours = elapsedMinutes / 60;
        int elapsedDays = elapsedHours / 24;

        String bigTimeTranslation;

        if (elapsedDays >= 1) {
            // Hours are the remainder after whole days. 26.5 h gives 1 day and (95,400,000 -
            // 86,400,000) / 3,600,000 = 2 hours.
            long hoursLeft = (timeLeftInMilliseconds - (elapsedDays * 86400000L)) / 3600000L;
            bigTimeTranslation = context.getString(R.string.left_in_timer_days_hours, elapsedDays, hoursLeft);
        } else if (elapsedHours >= 1) {
            // Minutes are the remainder after whole hours. 1 h 45 m 30 s shows 1 hour and 45
            // minutes.
            long minutesLeft = (timeLeftInMilliseconds- (elapsedHours * 3600000L)) / 60000L;
            bigTimeTranslation = context.getString(R.string.left_in_timer_hours_minutes, elapsedHours, minutesLeft);
        } else {
            // elapsedHours is 0 in this branch, so this is total minutes. Under one minute shows
            // 0.
            long minutesLeft = (timeLeftInMilliseconds - (elapsedHours * 3600000L)) / 60000L;
            bigTimeTranslation = context.getString(R.string.left_in_timer_minutes, minutesLeft);
        }

        return bigTimeTranslation;
    }

    /** Performs a simple calculation and displays the most significant localized time unit that is outstanding
     *  - truncating time to that unit: days, hours, minutes or seconds.
     */
    public static String createLocalizedAbbreviatedTime(Context context,
                                                        long timeDifference) {

        // Plain truncation with no rounding: 119,000 ms shows 1 minute. Negative input shows
        // negative seconds.
        long seconds = timeDifference / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        String bigTimeTranslation;
        if (days >= 1) {
            bigTimeTranslation = context.getString(R.string.datetime_day_abbreviation, days);
        } else if (hours >= 1) {
            bigTimeTranslation = context.getString(R.string.datetime_hour_abbreviation, hours);
        } else if (minutes >= 1) {
            bigTimeTranslation = context.getString(R.string.datetime_minute_abbreviation, minutes);
        } else {
            bigTimeTranslation = context.getString(R.string.datetime_second_abbreviation, seconds);
        }

        return bigTimeTranslation;
    }

  /**
   * Helper method to get the absolute abbreviated time between the current time and the specified time.
   *
   * @return Returns a string with the most significant unit, rounded up.
   */
    public static String getAbbreviatedTimeSinceEvent(Context context, long eventStartTime) {
        // abs makes past and future times give the same string. Fast play is always off here.
        long timeFromStarted = Math.abs(Words2Application.getInstance().getClientServerAdjustedTime() - eventStartTime);
        return Localize.createLocalizedAbbreviatedTimeRoundedUp(context, false, timeFromStarted);
    }

    /**
     * Helper method to get elapsed time between the specified time and current time. If no time
     * has elapsed, returns an empty string.
     *
     * @return Returns a string with the most significant unit, rounded up.
     */
    public static String getAbbreviatedElapsedTimeSinceEvent(Context context, long eventStartTime) {
        long elapsedTime = Words2Application.getInstance().getClientServerAdjustedTime() - eventStartTime;
        // Zero or negative elapsed time, such as a future start, yields "" rather than a time
        // string.
        if (elapsedTime > 0) {
            boolean showFastPlay = false;
            return Localize.createLocalizedAbbreviatedTimeRoundedUp(context, showFastPlay, elapsedTime);
        }
        return "";
    }

    /** Helper method to get remaining time between the current time and the specified time. If no time
     *  remains, returns an empty string.
     * @param context
     * @param rawExpurgTime
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long rawExpurgTime) {
        return getAbbreviatedElapsedTimeUtilEvent(context, rawExpurgTime, false);
    }

    /** Helper method to get remaining time between the current time and the specified time. If no time
     *  remains, returns an empty string.
     * @param context
     * @param rawExpurgTime
     * @param isFastPlayIndicatorSuppressedForSoloPlayCondition whether the fast play indicator is left out
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long rawExpurgTime, boolean isFastPlayIndicatorSuppressedForSoloPlayCondition) {
        long remainingTime = rawExpurgTime - Words2Application.getInstance().getClientServerAdjustedTime();
        // Only positive remaining time is formatted. Fast play is requested, subject to the
        // suppression flag.
        if (remainingTime > 0) {
            boolean showFastPlay = true;
            return Localize.createLocalizedAbbreviatedTimeRoundedUp(context, showFastPlay, remainingTime, isFastPlayIndicatorSuppressedForSoloPlayCondition);
        }
        return "";
    }

    /**
     * Does a simple time calculation and returns the time in a pretty String format.
     *
     * Day gives you Hour accuracy: ex. [3 days, 4 hours]
     * Hour gives you Minute accuracy: ex. [59 min, 22 sec]
     * Minute gives you Seconds accuracy: ex. [2 min, 2 sec]
     *
     */
    public static String getPrettyCountdownTime(Context context, long timeLeft, @StringRes int daysString, @StringRes int hoursString, @StringRes int minutesString, @StringRes int secondsString) {
        // Each unit is taken from the remainder of the larger one. 273,600,000 ms gives day 3 and
        // hour 4. Day precision shows hours, hour precision shows minutes, minute precision shows
        // seconds.
        int day = (int)(timeLeft / (1000 * 60 * 60 * 24));
        // The long literal keeps the product in long arithmetic before subtracting.
        timeLeft -= (day * (1000L * 60 * 60 * 24));
        int hour = (int)(timeLeft / (1000 * 60 * 60));
        timeLeft -= (hour * (1000L * 60 * 60));
        int minute = (int)(timeLeft / (1000 * 60));
        timeLeft -= (minute * (1000L * 60));
        int second = (int)(timeLeft / 1000);

        if (day > 0) {
            return context.getString(daysString, day, hour);
        }
        else if (hour > 0) {
            return context.getString(hoursString, hour, minute);
        }
        else if (minute > 0) {
            return context.getString(minutesString, minute, second);
        }
        else {
            return context.getString(secondsString, second);
        }


    }

    /**
     * Convenience method (with defaults) to get the countdown string
     * that lists out the remaining # of days, hours, and possible minutes and seconds
     * if less than a day remaining.
     * @param secondsOfCountdown remaining time in milliseconds
     */
    public static String getCountdownTime(Context context, long secondsOfCountdown) {
        // The same value both chooses the string and is displayed.
        return getCountdownTime(context, secondsOfCountdown, secondsOfCountdown, R.string.days_and_hours, R.string.hours_minutes_seconds);
    }

    public static String getAdjustedAbbreviatedElapsedTimeUtilEvent(Context context, long rawExpurgTime) {
        long remainingTime = rawExpurgTime - Words2Application.getInstance().getClientServerAdjustedTime();
        if (remainingTime > 0) {
            // Uses the short string variants. Non-positive remaining time yields "".
            return getCountdownTime(context, remainingTime, remainingTime, R.string.short_days_and_hours, R.string.short_hours_minutes);
        }else{
            return "";
        }
    }

    /**
     * Returns a countdown time using the days+hours string when more than a day is left,
     * otherwise the hours+minutes+seconds string.
     * @param context
     * @param timeLeftForLocalization time in milliseconds that chooses the string
     * @param timeLeft time in milliseconds that is displayed
     * @param daysHoursId
     * @param hoursMinSecId
     */

    public static String getCountdownTime(Context context, long timeLeftForLocalization, long timeLeft, @StringRes int daysHoursId, @StringRes int hoursMinSecId){
        // Same day, hour, minute and second split as getPrettyCountdownTime, taken from timeLeft
        // only.
        int day = (int)(timeLeft / (1000 * 60 * 60 * 24));
        timeLeft -= (day * (1000L * 60 * 60 * 24));
        int hour = (int)(timeLeft / (1000 * 60 * 60));
        timeLeft -= (hour * (1000L * 60 * 60));
        int minute = (int)(timeLeft / (1000 * 60));
        timeLeft -= (minute * (1000L * 60));
        int second = (int)(timeLeft / 1000);

        // Strictly greater than one day, in ms. At exactly 86,400,000 ms the hours string is used,
        // with hour, minute and second all 0, because the whole day went into `day`.
        if (timeLeftForLocalization > 86400000L) {
            return context.getString(daysHoursId, day, hour);
        }
        else {
            // Days are not shown in this branch. If timeLeft exceeds a day while
            // timeLeftForLocalization does not, the hour stays below 24.
            return context.getString(hoursMinSecId, hour, minute, second);
        }
    }

}
