/*
 * Accumulator for collecting into a Multimap: each input is mapped to one key and to a stream of
 * values, and all of those values are appended, in stream order, to that key's collection.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Stream;

public final class MultimapAccumulator implements BiConsumer {
    public final Function keyMapper;
    public final Function valuesMapper;

    public MultimapAccumulator(Function keyMapper, Function valuesMapper) {
        this.keyMapper = keyMapper;
        this.valuesMapper = valuesMapper;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object target, Object input) {
        Function keyMapper = this.keyMapper;
        Function valuesMapper = this.valuesMapper;
        Multimap multimap = (Multimap) target;
        // The value is not used; only the static field is read
        int ignored = CollectCollectors.a;
        // Multimap.get returns a live view, so adding to it stores the values under the key, and
        // an empty stream adds nothing.
        Collection collection = multimap.get(keyMapper.apply(input));
        ((Stream) valuesMapper.apply(input)).forEachOrdered(collection::add);
    }
}
