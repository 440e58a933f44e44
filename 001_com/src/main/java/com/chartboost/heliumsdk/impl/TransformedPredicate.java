/*
 * Tests an element in its transformed form: it applies the list's transforming function to the
 * input and returns what the wrapped predicate says about the result.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Lists;

import java.util.function.Predicate;

public final class TransformedPredicate implements Predicate {
    public final Lists.TransformingSequentialList list;
    public final Predicate predicate;

    public TransformedPredicate(Lists.TransformingSequentialList list, Predicate predicate) {
        this.list = list;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        Lists.TransformingSequentialList list = this.list;
        // The function is read from the list on each test, so the predicate always sees the list's
        // current transformation.
        return this.predicate.test(list.function.apply(obj));
    }
}
