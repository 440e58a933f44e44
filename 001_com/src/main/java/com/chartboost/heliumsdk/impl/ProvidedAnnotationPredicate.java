/*
 * Stateless predicate, shared as INSTANCE, that is true for a variable element annotated with
 * Provided and false otherwise.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.common.MoreElements;
import com.google.auto.factory.Provided;

import java.util.function.Predicate;

import javax.lang.model.element.VariableElement;

public final class ProvidedAnnotationPredicate implements Predicate {

    public static final ProvidedAnnotationPredicate INSTANCE = new ProvidedAnnotationPredicate();

    @Override
    public final boolean test(Object obj) {
        // The argument must be a VariableElement, and other types throw ClassCastException.
        return MoreElements.isAnnotationPresent((VariableElement) obj, Provided.class);
    }
}
