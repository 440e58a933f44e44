/*
 * Wraps a function that returns a Stream so that each element of that stream is checked with
 * Guava's Preconditions.checkNotNull. The check is lazy and fires only when a terminal operation
 * pulls elements through.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;

import java.util.function.Function;
import java.util.stream.Stream;

public final class StreamPeekFunction implements Function {
    public final Function streamFunction;

    public StreamPeekFunction(Function streamFunction) {
        this.streamFunction = streamFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // null elements are rejected as the stream is consumed
        return ((Stream) this.streamFunction.apply(obj)).peek(Preconditions::checkNotNull);
    }
}
