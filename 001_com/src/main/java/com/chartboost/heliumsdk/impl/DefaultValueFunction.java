/*
 * A remapping function for map compute-style calls that keeps any existing value and builds a new
 * one only when the current value is null.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.cache.LocalCache;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class DefaultValueFunction implements BiFunction {
    public final Function function;
    public final Object key;

    public DefaultValueFunction(Function function, Object key) {
        this.function = function;
        this.key = key;
    }

    @Override
    public final Object apply(Object mapKey, Object currentValue) {
        int maximumCapacity = LocalCache.MAXIMUM_CAPACITY;
        // The key passed in by the map is ignored. The new value is always computed from the key
        // given at construction.
        return currentValue == null ? this.function.apply(this.key) : currentValue;
    }
}
