/*
 * Shared stateless function that casts its argument to ExecutableElement and returns it unchanged;
 * a non-null argument of another type throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class ExecutableElementFunction implements Function {
    public static final ExecutableElementFunction INSTANCE = new ExecutableElementFunction();

    @Override
    public final Object apply(Object obj) {
        return (ExecutableElement) obj;
    }
}
