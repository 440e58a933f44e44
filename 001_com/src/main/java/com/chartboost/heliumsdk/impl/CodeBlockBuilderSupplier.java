/*
 * Each get call creates a fresh CodeBlock.builder() and wraps it with the stored format in a new
 * CodeBlock.b, so no builder is shared between calls.
 */
package com.chartboost.heliumsdk.impl;

import com.squareup.javapoet.CodeBlock;

import java.util.function.Supplier;

public final class CodeBlockBuilderSupplier implements Supplier {
    public final String format;

    public CodeBlockBuilderSupplier(String str) {
        this.format = str;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return new CodeBlock.b(this.format, CodeBlock.builder());
    }
}
