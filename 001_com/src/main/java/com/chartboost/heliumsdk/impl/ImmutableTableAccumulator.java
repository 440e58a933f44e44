/*
 * Serves as the accumulator of a collector that builds a Guava ImmutableTable. Each input element
 * is turned into a row key, a column key and a value by the three functions, and the three are put
 * into the builder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class ImmutableTableAccumulator implements BiConsumer {
   public final Function rowFunction;
   public final Function columnFunction;
   public final Function valueFunction;


   public ImmutableTableAccumulator(Function rowFunction, Function columnFunction, Function valueFunction) {



      this.rowFunction = rowFunction;
      this.columnFunction = columnFunction;
      this.valueFunction = valueFunction;



   }

   /**
    * The first argument must be an ImmutableTable.Builder or the cast throws ClassCastException.
    * Each function is applied once per element, and the builder rejects duplicate row-column pairs
    * when it is built.
    */
   @Override
   public final void accept(Object builder, Object input) {
       ((ImmutableTable.Builder)builder).put(this.rowFunction.apply(input), this.columnFunction.apply(input), this.valueFunction.apply(input));
   }
}
