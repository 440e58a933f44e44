/*
 * Supplies, through one shared stateless instance, a new empty set of strings that ignores letter
 * case.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.processor.AutoBuilderProcessor;

import java.util.TreeSet;
import java.util.function.Supplier;

public final class CaseInsensitiveTreeSetSupplier implements Supplier {
    public static final CaseInsensitiveTreeSetSupplier INSTANCE = new CaseInsensitiveTreeSetSupplier();

    @Override // java.util.function.Supplier
    public final Object get() {
        int ignored = AutoBuilderProcessor.a;
        // Strings that differ only in case are equal here, so adding "a" and then "A" keeps one
        // element.
        return new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    }
}
