package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Multiset;

import java.util.function.Consumer;

/**
 * A {@link Consumer} which forwards calls to a delegate {@code Consumer<? super E>} for each
 * occurrence of an element in an input {@code Entry<E>}.
 */
public final class MultisetEntryConsumer<E> implements Consumer<Multiset.Entry<E>> {
    public final Consumer<? super E> delegate;

    public MultisetEntryConsumer(Consumer<? super E> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Multiset.Entry<E> entry) {
        E key = entry.getElement();
        int count = entry.getCount();
        // Calls the delegate once per occurrence, so an entry with count 3 gives three calls and a
        // count of 0 gives none.
        for (int i = 0; i < count; ++i) {
            delegate.accept(key);
        }
    }
}
