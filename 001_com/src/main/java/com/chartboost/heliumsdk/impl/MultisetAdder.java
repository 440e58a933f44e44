/*
 * Accumulator that adds to a multiset container: the key function picks what to count and the
 * count function gives how many occurrences to add.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAdder implements BiConsumer {
    public final Function keyFunction;
    public final ToIntFunction countFunction;

    public MultisetAdder(final Function keyFunction, final ToIntFunction countFunction) {
        this.keyFunction = keyFunction;
        this.countFunction = countFunction;
    }

    @Override
    public final void accept(final Object container, final Object element) {
        final Multiset multiset = (Multiset) container;
        // A null key fails with NullPointerException from checkNotNull before anything is added;
        // the count goes to Multiset.add, which rejects negative counts.
        multiset.add(Preconditions.checkNotNull(this.keyFunction.apply(element)), this.countFunction.applyAsInt(element));
    }
}
