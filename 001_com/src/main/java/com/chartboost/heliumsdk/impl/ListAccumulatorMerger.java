/*
 * Merges two $MoreCollectors.a states into the lower one. If lower.a is null the higher state is
 * returned as it is; if higher.a is null the lower state comes back unchanged. Otherwise higher.a
 * and any extras from the higher state are appended to the lower's extras list, which is created
 * on demand.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$MoreCollectors;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BinaryOperator;

// Combines two partial collector states; fails once more than four extra elements collect.
public final class ListAccumulatorMerger implements BinaryOperator {
  public static final ListAccumulatorMerger INSTANCE = new ListAccumulatorMerger();

  @Override
  public final Object apply(Object lowerState, Object higherState) {
    $MoreCollectors.a lower = ($MoreCollectors.a) lowerState;
    $MoreCollectors.a higher = ($MoreCollectors.a) higherState;
    if (lower.a == null) {
      lower = higher;
    } else if (higher.a != null) {
      if (lower.a_4 == null) {
        lower.a_4 = new ArrayList<>();
      }
      lower.a_4.add(higher.a);
      List<Object> higherExtras = higher.a_4;
      if (higherExtras != null) {
        lower.a_4.addAll(higherExtras);
      }
      // Past four extras, the list is cut back to four and b(true) is called before throwing; for
      // example, 3 lower extras plus higher.a plus 1 higher extra gives 5, which is trimmed to 4.
      if (lower.a_4.size() > 4) {
        List<Object> lowerExtras = lower.a_4;
        lowerExtras.subList(4, lowerExtras.size()).clear();
        lower.b(true);
        throw null;
      }
    }
    return lower;
  }
}
