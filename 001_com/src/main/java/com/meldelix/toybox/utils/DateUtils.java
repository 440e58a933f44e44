package com.meldelix.toybox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the game's servers send them: ISO 8601 in UTC.
 */
public final class DateUtils {

    private static final String ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private DateUtils() {
    }

    private static SimpleDateFormat iso8601() {
        SimpleDateFormat format = new SimpleDateFormat(ISO8601_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** A null date gives null. */
    public static String dateToISO8601(Date date) {
        return date == null ? null : iso8601().format(date);
    }

    /** A null, empty or unparsable string gives null. */
    public static Date dateFromISO8601(String string) {
        if (string == null || string.length() == 0) {
            return null;
        }
        try {
            return iso8601().parse(string);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date dateFromLong(long millis) {
        return new Date(millis);
    }

    /** Two nulls are equal. */
    public static boolean equals(Date a, Date b) {
        return a == null ? b == null : a.equals(b);
    }

    public static long getFirstSecondOfTodayinDeviceTimeInSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /** Month is 1-based. */
    public static long millisFromYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
