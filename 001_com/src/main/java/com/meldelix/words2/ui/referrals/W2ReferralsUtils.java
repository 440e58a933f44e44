/*
 * Replaces every "%1$@" token with the hour count, so "%1$@ hours left" with 12 becomes "12 hours
 * left"; null returns null.
 */
package com.meldelix.words2.ui.referrals;

public class W2ReferralsUtils {

    public static String replaceTokens(String originalText, long hourCount) {
        if (originalText == null) {
            return null;
        }
        return originalText.contains("%1$@") ? originalText.replace("%1$@", Long.toString(hourCount)) : originalText;
    }

}
