/*
 * Function that maps an ExecutableElement to its return type as seen from the stored declared
 * type, by delegating to the helper's methodReturnType.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.processor.EclipseHack;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.DeclaredType;

public final class MethodReturnTypeFunction implements Function {
    public final EclipseHack helper;
    public final DeclaredType declaredType;

    @Override
    public final Object apply(Object method) {
        // Any argument that is not an ExecutableElement throws ClassCastException.
        return this.helper.methodReturnType((ExecutableElement)method, this.declaredType);
    }

    public MethodReturnTypeFunction(EclipseHack helper, DeclaredType declaredType) {
        this.helper = helper;
        this.declaredType = declaredType;
    }
}
