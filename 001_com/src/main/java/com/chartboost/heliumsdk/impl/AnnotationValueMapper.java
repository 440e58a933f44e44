/*
 * Function that maps a TypeElement to an AnnotationSpec builder, not a built spec: the element's
 * class name is the annotation type and its "value" member is the stored class's canonical name,
 * quoted by $S.
 */
package com.chartboost.heliumsdk.impl;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.function.Function;

import javax.lang.model.element.TypeElement;

public final class AnnotationValueMapper implements Function {
  public final Class annotationClass;

  public AnnotationValueMapper(Class annotationClass) {
    this.annotationClass = annotationClass;
  }

  @Override
  public final Object apply(Object element) {
    TypeElement typeElement = (TypeElement)element;
    return AnnotationSpec.builder(ClassName.get(typeElement)).addMember("value", "$S", annotationClass.getCanonicalName());
  }
}
