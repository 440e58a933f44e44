/*
 * Shared function returning its argument cast to String: null passes through, and any other type
 * throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.processor.AutoOneOfProcessor;

import java.util.function.Function;

public final class StringIdentityFunction implements Function {
    public static final StringIdentityFunction INSTANCE = new StringIdentityFunction();

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = AutoOneOfProcessor.a;
        return (String) obj;
    }
}
