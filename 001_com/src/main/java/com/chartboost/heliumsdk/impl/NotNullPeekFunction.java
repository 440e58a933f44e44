/*
 * Wraps a function that produces a Stream so that each element of the resulting stream is checked
 * for null.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.CollectCollectors;

import java.util.function.Function;
import java.util.stream.Stream;

public final class NotNullPeekFunction implements Function {
    public final Function function;

    public NotNullPeekFunction(Function function) {
        this.function = function;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Function function = this.function;
        // unused read of a CollectCollectors field
        int ignored = CollectCollectors.a;
        // Peek is lazy, so a null element throws NullPointerException only when the stream reaches
        // it in a terminal operation, not when apply returns.
        return ((Stream) function.apply(obj)).peek(Preconditions::checkNotNull);
    }
}
