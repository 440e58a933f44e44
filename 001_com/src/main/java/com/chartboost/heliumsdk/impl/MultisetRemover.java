/*
 * Consumer that decrements the count stored under a type variable's name in the tracker's counts
 * map.
 */
package com.chartboost.heliumsdk.impl;

import com.squareup.javapoet.TypeVariableName;

import java.util.function.Consumer;

/** Removes one occurrence of a type variable's name from the tracker's multiset. */
public final class MultisetRemover implements Consumer<TypeVariableName> {
  public final TypeVariableTracker multiset;

  public MultisetRemover(TypeVariableTracker multiset) {
    this.multiset = multiset;
  }

  @Override
  public final void accept(TypeVariableName elem) {
    TypeVariableTracker.Multiset typeVariables = multiset.typeVariables;
    String name = elem.c;
    int count = (Integer) typeVariables.counts.getOrDefault(name, 0);
    // An absent name defaults to 0 and throws, so this never takes a count below zero; a count
    // that reaches zero stays in the map as 0.
    if (count == 0) {
      throw new IllegalStateException(name + " is not in the multiset");
    }
    typeVariables.counts.put(name, count - 1);
  }
}
