/*
 * Shared predicate over AutoValue extensions that accepts every extension except the memoize
 * extension, which it matches by exact runtime class name.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.base.$Predicate;

import com.google.auto.value.extension.AutoValueExtension;
import com.google.auto.value.processor.AutoValueProcessor;

public final class NotMemoizeExtensionPredicate implements $Predicate {
    public static final NotMemoizeExtensionPredicate INSTANCE = new NotMemoizeExtensionPredicate();

    @Override // autovalue.shaded.com.google$.common.base.$Predicate
    public final boolean apply(Object obj) {
        AutoValueExtension extension = (AutoValueExtension) obj;
        String str = AutoValueProcessor.OMIT_IDENTIFIERS_OPTION;
        // The check compares getClass().getName(), so a subclass of the memoize extension is still
        // accepted.
        return !extension.getClass().getName().equals("com.google.auto.value.extension.memoized.MemoizeExtension");
    }

    @Override
    public boolean test(Object obj) {
        // test delegates to PredicateBridge.test, passing this predicate.
        return PredicateBridge.test(this, obj);
    }
}
