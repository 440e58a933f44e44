/*
 * Shared, stateless Function that casts its argument to AnnotationMirror; any other type throws
 * ClassCastException, while null passes through unchanged.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Function;

import javax.lang.model.element.AnnotationMirror;

public final class AnnotationMirrorCastFunction implements Function {
  public static final AnnotationMirrorCastFunction INSTANCE = new AnnotationMirrorCastFunction();

  @Override
  public Object apply(Object value) {
    return (AnnotationMirror) value;
  }

}
