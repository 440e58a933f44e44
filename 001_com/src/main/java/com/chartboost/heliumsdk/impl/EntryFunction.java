/*
 * Function that applies both functions to the same input and pairs the results as an immutable map
 * entry.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Maps;

import java.util.function.Function;

public final class EntryFunction implements Function {
    public final Function keyFunction;
    public final Function valueFunction;

    public EntryFunction(Function keyFunction, Function valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }

    @Override
    public final Object apply(Object from) {
        // Java evaluates arguments left to right, so keyFunction always runs before valueFunction.
        return Maps.immutableEntry(this.keyFunction.apply(from), this.valueFunction.apply(from));
    }
}
