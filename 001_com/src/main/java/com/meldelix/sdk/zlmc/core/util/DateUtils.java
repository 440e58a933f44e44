package com.meldelix.sdk.zlmc.core.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtils {

    /**
     * Returns null only when the outer switch throws, as with a null format; a non-matching format
     * also yields null.
     */
    public static DateUtils.Date parseDate(String string, DateUtils.DateFormat format) {
        DateUtils.Date date = null;
        try {
            switch (format) {
                case YYYY_MM_DD:
                case YYYY_MM_DD_T_HH_MM_SS_Z:
                    date = new DateUtils.Date();
                    // a parse failure leaves the remaining fields at zero
                    try {
                        // Reads fixed positions, so "2024-03-15" gives year 2024, month 3, day 15;
                        // a short or null string leaves fields at zero instead of failing.
                        date.year = Integer.parseInt(string.substring(0, 4));
                        date.month = Integer.parseInt(string.substring(5, 7));
                        date.day = Integer.parseInt(string.substring(8, 10));
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    // returns true if the date is after now
    public static boolean isDateAfterNow(DateUtils.Date date) {
        // GregorianCalendar months are zero-based, so the parsed one-based month is shifted down by
        // one.
        GregorianCalendar dateCal = new GregorianCalendar(date.year, date.month - 1, date.day);
        GregorianCalendar nowCal = new GregorianCalendar();
        return dateCal.after(nowCal);
    }

    /**
     * The first calendar starts from now and is moved backward, and the given date is checked
     * against it.
     */
    public static boolean isDateBefore(DateUtils.Date date, int daysAgo, int monthsAgo, int yearsAgo) {
        GregorianCalendar dateCal = new GregorianCalendar();
        // Days, then months, then years are subtracted in that order; with end-of-month dates,
        // changing the order can change the result.
        dateCal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dateCal.add(Calendar.MONTH, -monthsAgo);
        dateCal.add(Calendar.YEAR, -yearsAgo);
        GregorianCalendar compareToCal = new GregorianCalendar(date.year, date.month - 1, date.day);
        return compareToCal.before(dateCal);
    }

    /**
     * Both formats are parsed the same way, reading only the leading date part.
     */
    public enum DateFormat {
        YYYY_MM_DD,
        YYYY_MM_DD_T_HH_MM_SS_Z,
    }

    /**
     * Fields start at zero and stay zero for any part that failed to parse.
     */
    public static class Date {
        public int day = 0;
        public int month = 0;
        public int year = 0;
    }
}
