/*
 * Adapts a BiConsumer to a Consumer of map entries by passing each entry's key and value to the
 * delegate; a non-entry argument fails the cast.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class EntryConsumer implements Consumer {
    public final BiConsumer delegate;

    public EntryConsumer(BiConsumer delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        this.delegate.accept(entry.getKey(), entry.getValue());
    }
}
