/*
 * Consumer that hands each accepted object to the wrapped consumer only when the predicate tests
 * true; rejected objects are dropped without any signal.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.base.$Predicate;

import java.util.function.Consumer;

public final class FilteredConsumer implements Consumer {
    
    public final $Predicate filter;
    public final Consumer consumer;
    
    @Override
    public final void accept(Object o) {
        $Predicate predicate = this.filter;
        Consumer c = this.consumer;
        // The predicate runs first, once per object.
        if (predicate.test(o)) {
            c.accept(o);
        }
        
    }
    
    public FilteredConsumer($Predicate filter, Consumer consumer) {
        this.filter = filter;
        this.consumer = consumer;
    }
}
