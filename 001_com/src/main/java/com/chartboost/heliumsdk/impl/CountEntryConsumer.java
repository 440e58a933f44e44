package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Count;

import java.util.function.BiConsumer;
import java.util.function.ObjIntConsumer;

/**
 * Adapts an {@link ObjIntConsumer} to a {@link BiConsumer} that takes a {@link Count} by just
 * passing the {@code Count}'s count as the second argument to the consumer.
 */
public final class CountEntryConsumer implements BiConsumer {
    public final ObjIntConsumer countConsumer;

    public CountEntryConsumer(ObjIntConsumer objIntConsumer) {
        this.countConsumer = objIntConsumer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument must be a Count, or a ClassCastException is thrown; its current
        // value is passed as an int.
        this.countConsumer.accept(obj, ((Count) obj2).get());
    }
}
