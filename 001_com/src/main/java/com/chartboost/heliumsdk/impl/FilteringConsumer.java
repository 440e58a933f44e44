package com.chartboost.heliumsdk.impl;

import com.google.common.base.Predicate;

import java.util.function.Consumer;

/**
 * A {@link Consumer} wrapping another {@link Consumer} that accepts an argument matching the {@link
 * com.google.common.base.Predicate} it is constructed with.
 */
public final class FilteringConsumer implements Consumer {
    public final Predicate predicate;
    public final Consumer consumer;

    public FilteringConsumer(Predicate predicate2, Consumer consumer2) {
        this.predicate = predicate2;
        this.consumer = consumer2;
    }

    @Override
    public final void accept(Object obj) {
        Predicate predicate2 = this.predicate;
        Consumer consumer2 = this.consumer;
        // Items failing the predicate are dropped silently, and the wrapped consumer never sees
        // them.
        if (predicate2.test(obj)) {
            consumer2.accept(obj);
        }
    }
}
