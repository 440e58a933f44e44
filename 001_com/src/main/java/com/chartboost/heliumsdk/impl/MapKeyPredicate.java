/*
 * Predicate over Map.Entry objects that is true when the entry's key is present in the held
 * immutable map, for filtering entries by key membership.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableMap;

import com.google.auto.value.processor.AutoAnnotationProcessor;

import java.util.Map;
import java.util.function.Predicate;

public final class MapKeyPredicate implements Predicate {
   public final $ImmutableMap map;

   @Override
   public final boolean test(Object o) {
      $ImmutableMap map = this.map;
      Map.Entry entry = (Map.Entry) o;
      int ignored = AutoAnnotationProcessor.a;
      // Only the key is checked, so an entry with a matching key but a different value still
      // passes.
      return map.containsKey(entry.getKey());
   }

   public MapKeyPredicate($ImmutableMap map) {
      this.map = map;
   }
}
