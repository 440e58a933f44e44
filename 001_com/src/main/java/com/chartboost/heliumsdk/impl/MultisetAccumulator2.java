/*
 * BiConsumer that adds one element to a multiset per call, taking the key from keyFunction and the
 * number of occurrences from countFunction, both computed from the same input.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAccumulator2 implements BiConsumer {
    
    public final Function keyFunction;
    public final ToIntFunction countFunction;
    
    @Override
    public final void accept(Object multiSetObj, Object o) {
        // The first argument must be a $Multiset, or this cast throws.
        $Multiset multiset = (($Multiset) multiSetObj);
        Function f = this.keyFunction;
        ToIntFunction i = this.countFunction;
        multiset.add(f.apply(o), i.applyAsInt(o));
    }
    
    public MultisetAccumulator2(Function keyFunction, ToIntFunction countFunction) {
        this.keyFunction = keyFunction;
        this.countFunction = countFunction;
    }
}
