/*
 * Stateless function, shared as INSTANCE, that maps a CodeBlock.b to the result of calling build()
 * on its a_5 field.
 */
package com.chartboost.heliumsdk.impl;

import com.squareup.javapoet.CodeBlock;

import java.util.function.Function;

public final class CodeBlockBuildFunction implements Function {
    public static final CodeBlockBuildFunction INSTANCE = new CodeBlockBuildFunction();

    @Override
    public final Object apply(Object obj) {
        // Input of any other type throws ClassCastException.
        return ((CodeBlock.b) obj).a_5.build();
    }
}
