/*
 * Two static helpers that pass the key to the given object's method c. They return that result
 * typed as a Set or as a Collection.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.common.a.av;

import java.util.Collection;
import java.util.Set;

public final class MultimapViews {

    public static Set getSetValues(av multimap, Object obj) {
        return multimap.c(obj);
    }

    public static Collection getCollectionValues(av multimap, Object obj) {
        return multimap.c(obj);
    }
}
