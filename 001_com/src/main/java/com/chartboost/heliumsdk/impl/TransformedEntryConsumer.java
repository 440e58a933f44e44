/*
 * BiConsumer used for each entry of a transformed-entries map: it passes the key and the
 * transformed value to the wrapped consumer.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Maps;

import java.util.function.BiConsumer;

public final class TransformedEntryConsumer implements BiConsumer {
    public final Maps.TransformedEntriesMap map;
    public final BiConsumer consumer;

    public TransformedEntryConsumer(Maps.TransformedEntriesMap transformedEntriesMap, BiConsumer biConsumer) {
        this.map = transformedEntriesMap;
        this.consumer = biConsumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Maps.TransformedEntriesMap transformedEntriesMap = this.map;
        // The transformer gets both the key and the original value, so the output value can depend
        // on the key, and the key itself is passed through unchanged.
        this.consumer.accept(obj, transformedEntriesMap.transformer.transformEntry(obj, obj2));
    }
}
