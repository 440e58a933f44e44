package com.chartboost.heliumsdk.impl;

import java.util.function.BiConsumer;

/**
 * Turns a (key, value) consumer into a (value, key) consumer.
 */
public final class InverseBiConsumer implements BiConsumer {
    public final BiConsumer delegate;

    public InverseBiConsumer(BiConsumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object key, Object value) {
        // passes the pair on with key and value swapped
        this.delegate.accept(value, key);
    }
}
