/*
 * ObjIntConsumer that adds an element with the given occurrence count to the wrapped
 * ImmutableMultiset builder's contents. A null element is rejected with NullPointerException by
 * checkNotNull.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMultiset;

import java.util.function.ObjIntConsumer;

public final class MultisetAddConsumer2 implements ObjIntConsumer {
   public final ImmutableMultiset.Builder builder;

   public MultisetAddConsumer2(ImmutableMultiset.Builder builder) {
      this.builder = builder;
   }

   @Override
   public final void accept(Object element, int occurrences) {
      ImmutableMultiset.Builder builder = this.builder;
      (builder.contents).add(Preconditions.checkNotNull(element), occurrences);
   }
}
