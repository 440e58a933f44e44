package com.meldelix.sdk.zlmc.core.util;

/**
 * Both formats are parsed the same way, reading only the leading date part.
 */
public enum DateUtils$DateFormat {
    YYYY_MM_DD,
    YYYY_MM_DD_T_HH_MM_SS_Z,
}
