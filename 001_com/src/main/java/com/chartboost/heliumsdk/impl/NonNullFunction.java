/*
 * Wraps a function and returns its result, throwing NullPointerException through checkNotNull when
 * the delegate returns null, so apply never yields null.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.base.$Preconditions;

import java.util.function.Function;

public final class NonNullFunction implements Function {
    public final Function delegate;

    public NonNullFunction(Function delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return $Preconditions.checkNotNull(this.delegate.apply(obj));
    }
}
