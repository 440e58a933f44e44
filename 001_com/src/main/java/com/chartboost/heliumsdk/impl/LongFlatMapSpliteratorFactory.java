package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;

import java.util.Spliterator;
import java.util.function.Function;

/**
 * Singleton factory that builds Guava's FlatMapSpliteratorOfLong from the given prefix, source
 * spliterator, mapping function, characteristics and size estimate.
 */
public final class LongFlatMapSpliteratorFactory implements CollectSpliterators.FlatMapSpliterator.Factory {
    public static final LongFlatMapSpliteratorFactory INSTANCE = new LongFlatMapSpliteratorFactory();

    @Override // com.google.common.collect.CollectSpliterators.FlatMapSpliterator.Factory
    public final Spliterator newFlatMapSpliterator(Spliterator prefix, Spliterator from, Function function, int characteristics, long estimatedSize) {
        // prefix is cast to Spliterator.OfLong, so passing a spliterator of another kind throws
        // ClassCastException here.
        return new CollectSpliterators.FlatMapSpliteratorOfLong((Spliterator.OfLong) prefix, from, function, characteristics, estimatedSize);
    }
}
