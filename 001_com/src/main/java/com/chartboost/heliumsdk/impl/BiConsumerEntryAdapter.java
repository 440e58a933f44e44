package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Adapts a 2-parameter BiConsumer to a Consumer of Map.Entry by passing it the entry's
 * key and value.
 */
public final class BiConsumerEntryAdapter<K, V> implements Consumer<Map.Entry<K,V>> {

    public final BiConsumer<? super K, ? super V> biConsumer;

    public BiConsumerEntryAdapter(BiConsumer<? super K, ? super V> biConsumer) {
        this.biConsumer = biConsumer;
    }

    @Override
    public void accept(Map.Entry<K, V> entry) {
        // Null keys or values are passed to the wrapped consumer unchanged.
        this.biConsumer.accept(entry.getKey(), entry.getValue());
    }
}
