/*
 * Adapts a consumer of keys into a consumer of map entries: each accepted entry passes only its
 * key to the delegate, and its value is ignored.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.function.Consumer;

public final class MultimapKeyConsumer implements Consumer {
    public final Consumer delegate;

    public MultimapKeyConsumer(final Consumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(final Object o) {
        final Consumer delegate = this.delegate;
        final Map.Entry entry = (Map.Entry) o;
        delegate.accept(entry.getKey());
    }
}
