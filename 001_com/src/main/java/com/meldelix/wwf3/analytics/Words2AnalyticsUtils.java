/*
 * Maps analytics move types to the labels sent with events (all lowercase except UNKNOWN) and
 * looks up a type by a numeric id used as its ordinal.
 */
package com.meldelix.wwf3.analytics;

public class Words2AnalyticsUtils {
    public enum AnalyticsMoveType {
        WORD_PLAYED("word_played"),
        PASSED("passed"),
        SWAPPED("swapped"),
        UNKNOWN("UNKNOWN"),
        RESIGNED("resigned"),
        DECLINED_INVITE("declined_invite");

        private String mAnalyticsString;

        AnalyticsMoveType(String analyticsString) {
            mAnalyticsString = analyticsString;
        }

        public String getAnalyticsString() {
            return mAnalyticsString;
        }
    }

    /**
     * Returns the move type whose ordinal matches the given id.
     */
    public static final AnalyticsMoveType getMoveTypeForInterstitial(int interstitialId) {
        // The id must be 0 to 5. For example, 4 yields RESIGNED, while 6 or -1 throws
        // ArrayIndexOutOfBoundsException, so reordering the constants changes every lookup.
        return AnalyticsMoveType.values()[interstitialId];
    }
}
