package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;

import java.util.function.Function;

/**
 * Wraps a code block in an {@code .append($L)} call.
 */
public final class AppendArgumentFunction implements Function {
    public static final AppendArgumentFunction INSTANCE = new AppendArgumentFunction();

    @Override
    public final Object apply(Object argument) {
        return $CodeBlock.of(".append($L)", ($CodeBlock) argument);
    }
}
