/*
 * Supplies a new ImmutableSortedMap builder, ordered by the stored comparator, on each call. Every
 * caller therefore starts from its own unshared builder rather than a common one.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.ImmutableSortedMap;

import java.util.Comparator;
import java.util.function.Supplier;

public final class SortedMapBuilderSupplier implements Supplier {
    public final Comparator comparator;

    public SortedMapBuilderSupplier(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int ignored = CollectCollectors.a;
        return new ImmutableSortedMap.Builder<>(this.comparator);
    }
}
