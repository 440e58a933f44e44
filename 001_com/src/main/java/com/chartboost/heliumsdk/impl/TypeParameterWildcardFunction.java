/*
 * Maps any type parameter element to the literal "?", whatever the element, so a list of
 * parameters turns into one wildcard each.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.processor.AutoValueishProcessor;

import java.util.function.Function;

import javax.lang.model.element.TypeParameterElement;

/** Function that returns a wildcard for every element. */

public final class TypeParameterWildcardFunction implements Function<TypeParameterElement, String> {

    /**
     * The function holds no state, so this one instance can be shared by every caller.
     */
    public static final TypeParameterWildcardFunction instance = new TypeParameterWildcardFunction();

    @Override
    public String apply(TypeParameterElement typeParameter) {
        boolean assertionsOff = AutoValueishProcessor.$assertionsOff;
        return "?";
    }

}
