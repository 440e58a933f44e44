package com.meldelix.sdk.mobileads.mraid.util;

import android.content.Context;

/**
 * Conversions between pixels and density-independent pixels.
 */
public final class Dips {

    private Dips() {
    }

    public static float pixelsToFloatDips(float pixels, Context context) {
        return pixels / context.getResources().getDisplayMetrics().density;
    }

    public static int dipsToIntPixels(float dips, Context context) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 3 dips
        // at density 2.625 are 7.875, plus 0.5 is 8.375, giving 8.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
