package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;

import java.util.function.Supplier;

/**
 * Supplies a new {@code $CodeBlock.b} built from the stored string and a fresh code block builder.
 */
public final class CodeBlockBuilderSupplier2 implements Supplier {
    /**
     * Passed to every built block; each call to get creates a new builder, so results never share
     * state.
     */
    public final String name;

    @Override
    public final Object get() {
        return new $CodeBlock.b(name, $CodeBlock.builder());
    }

    public CodeBlockBuilderSupplier2(String name){
        this.name = name;
    }

}
