package com.meldelix.sdk.mobileads.util;

/**
 * Standard banner sizes in dips, and a size packed into one number for reports.
 */
public final class BannerAdSizes {

    public static final int MEDIUM_WIDTH = 300;
    public static final int MEDIUM_HEIGHT = 250;
    public static final int LEADERBOARD_WIDTH = 728;
    public static final int LEADERBOARD_HEIGHT = 90;

    private BannerAdSizes() {
    }

    /** Width in the high 32 bits, height in the low ones. */
    public static Long convertAdSizeToLong(int width, int height) {
        // The mask keeps a negative height from filling the high bits with ones. Example: 300x250
        // gives 300 * 2^32 + 250 = 1288490189050.
        return ((long) width << 32) | (height & 0xffffffffL);
    }
}
