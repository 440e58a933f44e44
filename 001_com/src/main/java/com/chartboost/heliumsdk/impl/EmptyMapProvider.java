/*
 * Returns an immutable empty map and ignores its argument.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapProvider {
    public static Map getEmptyMap(final com.applovin.exoplayer2.k.i source) {
        return Collections.emptyMap();
    }
}
