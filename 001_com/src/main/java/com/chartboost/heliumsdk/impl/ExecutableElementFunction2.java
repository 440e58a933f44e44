/*
 * Stateless identity function over ExecutableElement, shared through one instance; a null argument
 * passes through, any other type throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

/**
 * Returns its argument, which must be an {@link ExecutableElement}.
 */
public final class ExecutableElementFunction2 implements Function {
    public static final ExecutableElementFunction2 instance;

    static {
        instance = new ExecutableElementFunction2();
    }

    @Override
    public final Object apply(final Object o) {
        return (ExecutableElement) o;
    }
}
