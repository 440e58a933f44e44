/*
 * Each get returns a new, empty TreeMap ordered by the stored comparator, so callers never share a
 * map; a null comparator gives natural String order.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * Supplier of a sorted map.
 */
public final class SortedMapSupplier implements Supplier<Map<String, String>> {

    public final Comparator<String> comparator;

    public SortedMapSupplier(Comparator<String> comparator) {
        this.comparator = comparator;
    }

    @Override
    public Map<String, String> get() {
        return new TreeMap<>(this.comparator);
    }
}
