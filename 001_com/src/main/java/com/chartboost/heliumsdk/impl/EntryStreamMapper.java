/*
 * Turns one map entry whose value is a collection into a spliterator of entries, one per element,
 * each pairing the entry's key with that element; a single shared instance is exposed.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class EntryStreamMapper implements Function {
    public static final EntryStreamMapper INSTANCE = new EntryStreamMapper();

    @Override
    public final Object apply(final Object o) {
        final Map.Entry entry = (Map.Entry) o;
        final Object key = entry.getKey();
        return CollectSpliterators.map(((Collection) entry.getValue()).spliterator(), value -> Maps.immutableEntry(key, value));
    }
}
