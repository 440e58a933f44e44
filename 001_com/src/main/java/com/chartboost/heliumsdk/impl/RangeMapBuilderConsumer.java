/*
 * BiConsumer accumulator that, for each input, applies the key function to get a Range and the
 * value function to get a value, then puts the pair into the given ImmutableRangeMap builder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RangeMapBuilderConsumer implements BiConsumer {
   public final Function keyFunction;
   public final Function valueFunction;

   public RangeMapBuilderConsumer(Function keyFunction, Function valueFunction) {
      this.keyFunction = keyFunction;
      this.valueFunction = valueFunction;
   }

   @Override
   public final void accept(Object rangeMapBuilder, Object input) {
      Function keyFunciton = this.keyFunction;
      Function valueFunction = this.valueFunction;
      ImmutableRangeMap.Builder builder = (ImmutableRangeMap.Builder) rangeMapBuilder;
      int i = CollectCollectors.a;
      // The key function must return a Range, or the cast throws. Guava's put rejects empty
      // ranges, and build later rejects ranges that overlap.
      builder.put((Range)keyFunciton.apply(input), valueFunction.apply(input));
   }
}
