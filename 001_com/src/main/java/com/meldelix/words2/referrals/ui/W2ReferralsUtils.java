/*
 * Swaps each "%1$@" token for the user id; null input returns null.
 */
package com.meldelix.words2.referrals.ui;

public class W2ReferralsUtils {
    public static String replaceTokens(String str, long userId) {
        return (str == null)? (null) : (str.contains("%1$@"))? (str.replace("%1$@", Long.toString(userId))) : (str);
    }
}
