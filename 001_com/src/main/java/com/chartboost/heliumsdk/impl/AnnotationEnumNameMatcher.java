/*
 * Function that takes an AnnotationMirror and returns a Boolean telling whether any enum constant
 * in its "value" element has a simple name accepted by FactoryWriter's predicate.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.common.AnnotationMirrors;
import com.google.auto.common.AnnotationValues;
import com.google.auto.factory.processor.FactoryWriter;

import java.util.function.Function;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.VariableElement;

public final class AnnotationEnumNameMatcher implements Function {
    public static final AnnotationEnumNameMatcher INSTANCE = new AnnotationEnumNameMatcher();

    @Override
    public final Object apply(Object annotationMirror) {
        // A non-AnnotationMirror argument throws ClassCastException, and an empty enum list gives
        // false.
        return AnnotationValues.getEnums(AnnotationMirrors.getAnnotationValue((AnnotationMirror) annotationMirror, "value")).stream()
                .map(VariableElement::getSimpleName)
                .anyMatch(FactoryWriter::_lambda$null$1);
    }

}
