/*
 * A single shared instance accepts every TypeElement, including null, because the argument is
 * never read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Predicate;

import javax.lang.model.element.TypeElement;

/** Constant predicate which unconditionally returns {@code true}. */
public final class AlwaysTrueTypeFilter implements Predicate<TypeElement> {
  public static final AlwaysTrueTypeFilter INSTANCE = new AlwaysTrueTypeFilter();

  @Override
  public boolean test(TypeElement t) {
    return true;
  }
}
