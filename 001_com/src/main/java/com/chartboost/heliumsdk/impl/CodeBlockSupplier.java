package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;

import java.util.function.Supplier;

/**
 * Supplies a new {@code $CodeBlock.b} built from the string and the builder.
 */
public final class CodeBlockSupplier implements Supplier {
    public final String format;
    public final $CodeBlock.Builder codeBuilder;

    public CodeBlockSupplier(final String format, final $CodeBlock.Builder codeBuilder) {
        this.format = format;
        this.codeBuilder = codeBuilder;
    }

    /**
     * Each call creates a new object from the same format string and the same builder reference.
     */
    @Override
    public final Object get() {
        return new $CodeBlock.b(this.format, this.codeBuilder);
    }
}
