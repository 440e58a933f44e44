/*
 * Static bridge that runs a Guava Predicate on one input and returns the result.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Predicate;

public final class PredicateHelper {
  public static boolean applyPredicate(Predicate predicate, Object input) {
    return predicate.apply(input);
  }
}
