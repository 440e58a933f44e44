/*
 * Shared stateless predicate that tests a TypeMirror by delegating to
 * TypeSimplifier.uncheckedTypeArgument, for places that expect a Predicate over types.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.processor.TypeSimplifier;

import java.util.function.Predicate;

import javax.lang.model.type.TypeMirror;

public final class UncheckedTypeArgumentPredicate implements Predicate<TypeMirror> {

    public static final UncheckedTypeArgumentPredicate INSTANCE = new UncheckedTypeArgumentPredicate();

    @Override
    public boolean test(TypeMirror type) {
        return TypeSimplifier.uncheckedTypeArgument(type);
    }

}
