/*
 * Returns whatever c() gives for the au instance, as a raw Set.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.common.a.au;

import java.util.Set;

public final class SetAccessor {
    public static Set getSet(au instance) {
        return instance.c();
    }
}
