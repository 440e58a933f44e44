/*
 * Predicate that applies the transformed collection's function to its input and tests the result
 * with the wrapped predicate, so a test on source elements sees their transformed values.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Collections2;

import java.util.function.Predicate;

public final class TransformedPredicate2 implements Predicate {
    public final Predicate predicate;
    public final Collections2.TransformedCollection transformed;

    public TransformedPredicate2(final Collections2.TransformedCollection transformed, final Predicate predicate) {
        this.transformed = transformed;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(final Object o) {
        final Collections2.TransformedCollection transformed = this.transformed;
        return this.predicate.test(transformed.function.apply(o));
    }
}
