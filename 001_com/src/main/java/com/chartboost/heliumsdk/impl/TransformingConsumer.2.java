package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$Collections2;

import java.util.function.Consumer;

@SuppressWarnings("ALL") public final class TransformingConsumer implements Consumer {
    public final $Collections2.f collection;
    public final Consumer action;
    
    public TransformingConsumer(final $Collections2.f collection, final Consumer action) {
        this.collection = collection;
        this.action = action;
    }
    
    /**
     * Each element first goes through the collection's a_4 function; the action only ever sees the
     * transformed value.
     */
    public final void accept(final Object o) {
        this.action.accept(this.collection.a_4.apply(o));
    }
}
