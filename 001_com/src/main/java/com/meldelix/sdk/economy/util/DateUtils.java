package com.meldelix.sdk.economy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the economy server sends them: ISO 8601 in UTC.
 */
public final class DateUtils {

    /**
     * A literal Z and no fractional seconds; input with fractions or an offset does not parse.
     */
    private static final String ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private DateUtils() {
    }

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe.
     */
    private static SimpleDateFormat iso8601() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(ISO8601_FORMAT, Locale.US);
        // Without this the device's zone would be used and every time would shift.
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

    public static String currentDateStringInISO8601() {
        return dateToISO8601(new Date());
    }

    /** The current time as the server expects it in requests. */
    public static String getServerTimeString() {
        return currentDateStringInISO8601();
    }




}
