/*
 * Static defaults keyed on a mediaPeriodId. Both getters return null for any input, and
 * setDefaultMetadata leaves the builder unchanged.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.g.a_2;

public final class MediaSourceDefaults {
    @Nullable
    public static com.applovin.exoplayer2.v getDefaultFormat(a_2.a mediaPeriodId) {
        return null;
    }

    public static void setDefaultMetadata(a_2.a mediaPeriodId, ac.a mediaMetadataBuilder) {
    }

    @Nullable
    public static byte[] getDefaultKey(a_2.a mediaPeriodId) {
        return null;
    }
}
