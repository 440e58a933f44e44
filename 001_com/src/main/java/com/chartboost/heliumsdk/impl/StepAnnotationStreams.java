/*
 * Function that maps a processor step to a stream of its annotations. Used with flatMap, it
 * gathers the annotations of all steps into one stream.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.common.BasicAnnotationProcessor;

import java.util.function.Function;

public final class StepAnnotationStreams implements Function {
    public static final StepAnnotationStreams INSTANCE = new StepAnnotationStreams();

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        BasicAnnotationProcessor.Step step = (BasicAnnotationProcessor.Step) obj;
        // Reading the static field makes sure BasicAnnotationProcessor is initialized
        int classInit = BasicAnnotationProcessor.a;
        return step.annotations().stream();
    }
}
