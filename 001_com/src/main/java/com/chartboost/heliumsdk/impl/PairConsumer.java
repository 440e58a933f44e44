/*
 * Adapts a BiConsumer to a Consumer of $Streams.TemporaryPair objects, passing field a as the
 * first argument and b as the second.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$Streams;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class PairConsumer implements Consumer {
    public final BiConsumer delegate;

    public PairConsumer(BiConsumer delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        $Streams.TemporaryPair pair = ($Streams.TemporaryPair) obj;
        this.delegate.accept(pair.a, pair.b);
    }
}
