package com.meldelix.sdk.zlmc.core.util;

/**
 * Fields start at zero and stay zero for any part that failed to parse.
 */
public class DateUtils$Date {
    public int day = 0;
    public int month = 0;
    public int year = 0;
}
