package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;

import java.util.function.Function;

/** A function that builds the code block held by its argument's builder. */
public final class CodeBlockBuildFunction2 implements Function {
  public static final CodeBlockBuildFunction2 INSTANCE = new CodeBlockBuildFunction2();

  @Override
  public Object apply(Object builder) {
    // Any argument that is not the expected builder type throws ClassCastException.
    return (($CodeBlock.b) builder).a_5.build();
  }

}
