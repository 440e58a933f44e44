/*
 * Shared stateless BinaryOperator that folds one JavaPoet CodeBlock.b into another by building the
 * second's a_5 and passing the result to the first's a.
 */
package com.chartboost.heliumsdk.impl;

import com.squareup.javapoet.CodeBlock;

import java.util.Objects;
import java.util.function.BinaryOperator;

public final class CodeBlockMerger implements BinaryOperator {
    public static final CodeBlockMerger INSTANCE = new CodeBlockMerger();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        CodeBlock.b bVar = (CodeBlock.b) obj;
        CodeBlock.b bVar2 = (CodeBlock.b) obj2;
        Objects.requireNonNull(bVar);
        CodeBlock build = bVar2.a_5.build();
        // An empty built block is skipped, and the first argument is returned, changed in place,
        // rather than a new object.
        if (!build.isEmpty()) {
            bVar.a(build);
        }
        return bVar;
    }
}
