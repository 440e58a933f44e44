/*
 * Singleton combiner that merges two multisets and returns the first one, changed in place.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

public final class MultisetMerger implements BinaryOperator {
    public static final MultisetMerger INSTANCE = new MultisetMerger();

    @Override
    public final Object apply(Object first, Object second) {
        Multiset multiset = (Multiset) first;
        // Occurrence counts add up, so {a×2} merged with {a×1} gives a×3 in the first multiset.
        multiset.addAll((Multiset) second);
        return multiset;
    }
}
