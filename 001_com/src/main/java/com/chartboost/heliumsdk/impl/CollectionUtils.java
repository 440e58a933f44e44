/*
 * A static helper that returns the result of one call on its argument as a raw Collection.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;

public final class CollectionUtils {
    public static Collection asCollection(com.applovin.exoplayer2.common.a.h source) {
        return source.a();
    }
}
