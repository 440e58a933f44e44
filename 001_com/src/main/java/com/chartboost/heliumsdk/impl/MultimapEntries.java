package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import java.util.function.BiConsumer;

/**
 * Helper functions for {@link Multimap}.
 */
public final class MultimapEntries {
    /**
     * Performs the given action for all entries in {@code multimap}, in the order of
     * {@code multimap.entries()}.
     *
     * @throws NullPointerException if the specified action is null
     */
    public static <K, V> void forEachEntry(
            Multimap<K, V> multimap, BiConsumer<? super K, ? super V> action) {
        // Checked up front, so a null action fails even when the multimap is empty and forEach
        // would never call it.
        Preconditions.checkNotNull(action);
        multimap.entries().forEach(new EntryToBiConsumer(action));
    }

}
