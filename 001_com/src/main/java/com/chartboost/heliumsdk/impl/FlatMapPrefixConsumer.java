/*
 * Maps each element it receives through the flat-map spliterator's function and stores the
 * resulting Spliterator in that spliterator's prefix field, replacing the previous one.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;

import java.util.Spliterator;
import java.util.function.Consumer;

public final class FlatMapPrefixConsumer implements Consumer {
    public final CollectSpliterators.FlatMapSpliterator spliterator;

    public FlatMapPrefixConsumer(CollectSpliterators.FlatMapSpliterator spliterator) {
        this.spliterator = spliterator;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object element) {
        CollectSpliterators.FlatMapSpliterator spliterator = this.spliterator;
        // The cast needs the function to return a Spliterator; any other result throws
        // ClassCastException.
        spliterator.prefix = (Spliterator) spliterator.function.apply(element);
    }
}
