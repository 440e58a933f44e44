/*
 * Turns a predicate over map entries into a two-argument predicate by wrapping each key and value
 * pair in an immutable entry before testing it.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.cache.LocalCache;
import com.google.common.collect.Maps;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class EntryPredicateAdapter implements BiPredicate {
    public final Predicate predicate;

    @Override
    public final boolean test(Object obj, Object obj2) {
        Predicate predicate = this.predicate;
        int i = LocalCache.EntrySet.a;
        // A new entry is built on every call; the wrapped predicate sees obj as the key and obj2
        // as the value.
        return predicate.test(Maps.immutableEntry(obj, obj2));
    }

    public EntryPredicateAdapter(Predicate predicate2) {
        this.predicate = predicate2;
    }
}
