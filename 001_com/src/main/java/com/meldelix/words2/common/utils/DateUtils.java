package com.meldelix.words2.common.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;

/**
 * Dates as the servers write them (ISO 8601, UTC) and small time arithmetic.
 */
public final class DateUtils {

    public static final long SECOND_IN_MILLIS = 1000L;
    public static final long MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS;
    public static final long HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS;
    public static final long DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS;

    private static final String ISO8601_OUT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    // Accepted on input: with or without milliseconds, with 'Z' or a numeric offset.
    private static final String[] ISO8601_IN = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss"};

    private DateUtils() {
    }

    private static DateFormat utcFormat(String pattern) {
        // A new format on each call, because SimpleDateFormat is not thread-safe. Locale.US keeps
        // the digits ASCII, and non-lenient parsing rejects out-of-range fields such as month 13.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }

    /** The date of an ISO 8601 text, or null when the text is empty or not a date. */
    public static Date dateFromISO8601(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // The forms are tried in order and the first that parses wins. The zone-less form comes
        // last because parse(String) ignores trailing text and would otherwise take a zoned text
        // and drop its offset. That form is read as UTC.
        for (String pattern : ISO8601_IN) {
            try {
                return utcFormat(pattern).parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static String dateToISO8601(Date date) {
        return date == null ? null : utcFormat(ISO8601_OUT).format(date);
    }

    /** The date as the servers keep it: to the second. */
    public static Date getISO8601Date(Date date) {
        // A round trip through text drops the milliseconds, e.g. 12:00:00.750 becomes 12:00:00.
        // Null stays null.
        return dateFromISO8601(dateToISO8601(date));
    }

    public static Date dateFromLong(long millis) {
        return new Date(millis);
    }

    public static boolean equals(Date first, Date second) {
        // Compares instants; two nulls are equal.
        return first == null ? second == null : second != null && first.getTime() == second.getTime();
    }

    /** Midnight of today on this device, in seconds since the epoch. */
    public static long getFirstSecondOfTodayinDeviceTimeInSeconds() {
        // Uses the device's default time zone, so devices in different zones get different values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());
    }

    /** The timestamp (milliseconds) moved by amount units of the given field. */
    public static long getTimestampWithChangeInMillis(long timestampMillis, DurationFieldType field, int amount) {
        // Joda adds in the default zone and keeps wall-clock time, so adding one day across a DST
        // change moves by 23 or 25 hours.
        return new DateTime(timestampMillis).withFieldAdded(field, amount).getMillis();
    }

    /** The timestamp (seconds) moved by amount units of the given field. */
    public static long getTimestampWithChangeInSeconds(long timestampSeconds, DurationFieldType field, int amount) {
        // toSeconds truncates, so any sub-second part is lost.
        return TimeUnit.MILLISECONDS.toSeconds(
                getTimestampWithChangeInMillis(TimeUnit.SECONDS.toMillis(timestampSeconds), field, amount));
    }

    public static int convertSecondsToDays(int seconds) {
        // Truncates toward zero: 86399 seconds gives 0 days and 172800 gives 2.
        return (int) TimeUnit.SECONDS.toDays(seconds);
    }

    /** The time of day of a timestamp in milliseconds, in the device's locale, e.g. "8:00 PM". */
    public static String getTimestampTimeOfDayText(Long timestampMillis) {
        // A null timestamp gives an empty string. The text follows the device's default locale and
        // zone.
        return timestampMillis == null ? "" : DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestampMillis));
    }

    /** The month and day of a timestamp in milliseconds, e.g. "March 4". */
    public static String getTimestampMonthAndDayText(Long timestampMillis) {
        return timestampMillis == null ? "" : new SimpleDateFormat("MMMM d", Locale.getDefault()).format(new Date(timestampMillis));
    }

    /** Midnight UTC of the given day (month from 1), in milliseconds. */
    public static long millisFromYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        // Calendar months start at 0, hence month - 1. clear() zeroes the time fields. The lenient
        // calendar rolls over out-of-range days, e.g. January 32 gives February 1.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
