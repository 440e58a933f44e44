/*
 * Static helpers that produce arrays of h_2: createExtractors delegates to the factory and ignores
 * the uri and map, while the other two return a new zero-length array.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactoryHelper {
    public static h_2[] createExtractors(final com.applovin.exoplayer2.e.l factory, final Uri uri, final Map map) {
        return factory.createExtractors();
    }

    public static h_2[] newEmptyExtractors() {
        return new h_2[0];
    }

    public static h_2[] createEmptyExtractors() {
        return newEmptyExtractors();
    }
}
