/*
 * Each call to get() supplies a new Guava ImmutableSortedSet.Builder ordered by the stored
 * comparator. This lets separate collector accumulations avoid sharing a builder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Comparator;
import java.util.function.Supplier;

public final class SortedSetBuilderSupplier implements Supplier {
    public final Comparator comparator;

    @Override
    public final Object get() {
        int ignored = CollectCollectors.a;
        return new ImmutableSortedSet.Builder<>(this.comparator);
    }

    public SortedSetBuilderSupplier(Comparator comparator) {
        this.comparator = comparator;
    }
}
