/*
 * Shared function that turns a multiset into an immutable copy built from its entry set, keeping
 * each element with its count.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multiset;

import java.util.function.Function;

public final class MultisetCopier implements Function {
    public static final MultisetCopier INSTANCE = new MultisetCopier();

    @Override
    public final Object apply(final Object o) {
        return ImmutableMultiset.copyFromEntries(((Multiset<Object>)o).entrySet());
    }
}
