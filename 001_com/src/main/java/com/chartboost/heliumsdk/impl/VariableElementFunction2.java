/*
 * Stateless identity function over VariableElement, shared through one instance; a null argument
 * passes through, any other type throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Function;

import javax.lang.model.element.VariableElement;

/**
 * Returns its argument, which must be a {@link VariableElement}.
 */
public final class VariableElementFunction2 implements Function {
    public static final VariableElementFunction2 instance;

    static {
        instance = new VariableElementFunction2();
    }

    @Override
    public final Object apply(final Object o) {
        return (VariableElement) o;
    }
}
