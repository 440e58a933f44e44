/*
 * Merge function that ignores its first argument: a non-null second value is merged with the
 * stored default, second value first, and a null one yields the default.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.cache.LocalCache;

import java.util.function.BiFunction;

public final class MergeWithDefaultFunction<V> implements BiFunction<V, V, V> {
    public final V defaultValue;
    public final BiFunction<? super V, ? super V, ? extends V> merger;

    public MergeWithDefaultFunction(V v, BiFunction<? super V, ? super V, ? extends V> biFunction) {
        this.defaultValue = v;
        this.merger = biFunction;
    }

    @Override // java.util.function.BiFunction
    public final V apply(V v, V v2) {
        V v3 = this.defaultValue;
        BiFunction<? super V, ? super V, ? extends V> biFunction = this.merger;
        int i = LocalCache.MAXIMUM_CAPACITY;
        // With merger Integer::sum and default 5, apply(x, 3) gives 8 and apply(x, null) gives 5.
        return v2 != null ? (V) biFunction.apply(v2, v3) : v3;
    }
}
