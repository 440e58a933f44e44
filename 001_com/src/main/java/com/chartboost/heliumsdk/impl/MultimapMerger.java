package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Multimap;

import java.util.function.BinaryOperator;

/**
 * Stateless, so the single INSTANCE can be shared.
 */
public final class MultimapMerger implements BinaryOperator {
    public static final MultimapMerger INSTANCE = new MultimapMerger();

    @Override
    public final Object apply(Object target, Object other) {
        // merges the second multimap into the first and returns the first
        Multimap merged = (Multimap) target;
        // The first multimap is changed in place, so it must be mutable.
        merged.putAll((Multimap) other);
        return merged;
    }
}
