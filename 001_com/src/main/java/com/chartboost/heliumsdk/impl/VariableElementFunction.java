/*
 * Shared stateless function that casts its argument to VariableElement and returns it unchanged. A
 * non-null argument of another type throws ClassCastException, and a null argument is returned as
 * null.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.processor.BuilderMethodClassifierForAutoBuilder;

import java.util.function.Function;

import javax.lang.model.element.VariableElement;

public final class VariableElementFunction implements Function {
    public static final VariableElementFunction INSTANCE = new VariableElementFunction();

    @Override
    public final Object apply(Object obj) {
        VariableElement element = (VariableElement) obj;
        int i = BuilderMethodClassifierForAutoBuilder.b;
        return element;
    }
}
