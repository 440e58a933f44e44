/*
 * Turns a BiConsumer of (key, element) into one taking (key, collection): each element of the
 * second argument goes to the delegate with the same first argument, in the collection's iteration
 * order.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class CollectionElementConsumer implements BiConsumer {
    public final BiConsumer delegate;

    public CollectionElementConsumer(BiConsumer delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object values) {
        // An empty collection makes no delegate calls, and a second argument that is not a
        // Collection throws ClassCastException.
        BiConsumer delegate = this.delegate;
        ((Collection) values).forEach(element -> delegate.accept(first, element));
    }
}
