/*
 * Static helpers that return the result of b() on the given at value, typed either as a Set or as
 * a SortedSet.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.common.a.at;

import java.util.Set;
import java.util.SortedSet;

public final class SetConverters {
    public static Set toSet(at atVar) {
        return atVar.b();
    }

    public static SortedSet toSortedSet(at atVar) {
        return atVar.b();
    }
}
