/*
 * Maps each Method it receives through ReflectionHelper.mapMethod, together with the class fixed
 * at construction.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.reflect.Method;
import java.util.function.Function;

public final class MethodClassMapper implements Function {
  public final Class clazz;

  public MethodClassMapper(Class clazz) {
    this.clazz = clazz;
  }

  @Override
  public final Object apply(Object o) {
    return ReflectionHelper.mapMethod((Method) o, clazz);
  }
}
