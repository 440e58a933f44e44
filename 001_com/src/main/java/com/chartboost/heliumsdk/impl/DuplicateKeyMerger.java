/*
 * Acts as a merge step that never merges: apply always throws an IllegalArgumentException that
 * names both conflicting arguments. The shared INSTANCE can serve wherever a duplicate must fail
 * at once.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableList;

import java.util.function.BinaryOperator;
import java.util.stream.Collector;

@SuppressWarnings("ALL") public final class DuplicateKeyMerger implements BinaryOperator {
    public static final DuplicateKeyMerger INSTANCE = new DuplicateKeyMerger();
    
    // merging is never allowed: any second value for a key is rejected
    public final Object apply(final Object o, final Object o2) {
        final Collector<Object, ?, $ImmutableList<Object>> collector = ImmutableCollectors.TO_IMMUTABLE_LIST;
        final String value = String.valueOf(o);
        final String value2 = String.valueOf(o2);
        // The size hint adds 27 to the two string lengths, which covers the fixed text: 25
        // characters of prefix plus the 2-character separator.
        throw new IllegalArgumentException(StringConcat.concatSized(value2.length() + (value.length() + 27), "Multiple values for key: ", value, ", ", value2));
    }
}
