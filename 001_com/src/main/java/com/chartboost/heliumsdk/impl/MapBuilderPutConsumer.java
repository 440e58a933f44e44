/*
 * BiConsumer that fills an immutable map builder from (element, type) pairs. Each method element
 * is first mapped to its key through a bi-map lookup, then put into the builder with its type
 * mirror.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableBiMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;

import java.util.function.BiConsumer;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

public final class MapBuilderPutConsumer implements BiConsumer {
  public final $ImmutableMap.Builder builder;
  public final $ImmutableBiMap elementIndex;

  @Override
  public final void accept(Object elementArg, Object mirrorArg) {
    $ImmutableMap.Builder builder = this.builder;
    $ImmutableMap elementIndex = this.elementIndex;
    ExecutableElement element = (ExecutableElement) elementArg;
    TypeMirror mirror = (TypeMirror) mirrorArg;
    // If the element is absent from the index, the lookup yields null, and the builder refuses
    // null keys.
    builder.put(elementIndex.get(element), mirror);
  }

  public MapBuilderPutConsumer($ImmutableMap.Builder builder, $ImmutableBiMap elementIndex) {
    this.builder = builder;
    this.elementIndex = elementIndex;
  }
}
