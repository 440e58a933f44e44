/*
 * Binary operator that merges two CodeBlock joiners. It builds the second joiner's accumulated
 * block and appends it to the first, then returns the first joiner, which is changed in place.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;

import java.util.Objects;
import java.util.function.BinaryOperator;

public final class CodeBlockMerger2 implements BinaryOperator {
    public static final CodeBlockMerger2 INSTANCE = new CodeBlockMerger2();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        $CodeBlock.b joiner = ($CodeBlock.b) obj;
        $CodeBlock.b other = ($CodeBlock.b) obj2;
        Objects.requireNonNull(joiner);
        $CodeBlock block = other.a_5.build();
        // An empty block is skipped, so nothing is added to the first joiner for it.
        if (!block.isEmpty()) {
            joiner.a(block);
        }
        return joiner;
    }
}
