package com.chartboost.heliumsdk.impl;

import com.google.auto.value.extension.toprettystring.processor.Annotations;

import java.util.function.Predicate;

import javax.lang.model.element.ExecutableElement;

/** Predicate for executable element which returns true if the executable element has the to-pretty-string annotation. */
public final class HasPrettyStringAnnotation implements Predicate<ExecutableElement> {

    /**
     * The class is stateless, so one shared instance serves every caller.
     */
    public static final HasPrettyStringAnnotation INSTANCE = new HasPrettyStringAnnotation();

    @Override
    public boolean test(ExecutableElement executableElement) {
        // This is true only when the to-pretty-string annotation is present on this element.
        return Annotations.toPrettyStringAnnotation(executableElement).isPresent();
    }
}
