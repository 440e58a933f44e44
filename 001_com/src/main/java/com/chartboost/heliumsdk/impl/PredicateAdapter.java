package com.chartboost.heliumsdk.impl;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Adapts a {@link Predicate} to {@link BiPredicate} by just ignoring the first argument.
 */
public final class PredicateAdapter implements BiPredicate {
    public final Predicate predicate;

    public PredicateAdapter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object ignored, Object value) {
        // The first argument is always ignored.
        return this.predicate.test(value);
    }
}
