/*
 * Accumulator for a collector that builds a Multiset. Each input element is mapped to a key and a
 * count, and the key is added to the multiset that many times. The target is cast to Multiset, so
 * any other container type fails with a ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.CollectCollectors;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAccumulator implements BiConsumer {
   public final Function elementFunction;
   public final ToIntFunction countFunction;

   public MultisetAccumulator(Function elementFunction, ToIntFunction countFunction) {
      this.elementFunction = elementFunction;
      this.countFunction = countFunction;
   }

   @Override
   public final void accept(Object target, Object element) {
      Multiset multiset = (Multiset) target;
      // Reads a CollectCollectors field so that class gets initialized.
      int ignored = CollectCollectors.a;
      // A null key makes checkNotNull throw a NullPointerException. Under Guava's Multiset.add a
      // count of zero changes nothing and a negative count throws IllegalArgumentException.
      multiset.add(Preconditions.checkNotNull(elementFunction.apply(element)), countFunction.applyAsInt(element));
   }
}
