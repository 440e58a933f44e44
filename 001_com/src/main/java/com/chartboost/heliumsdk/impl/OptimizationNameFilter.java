/*
 * Rx filter function that returns Boolean true when an Optimization's name equals the stored name.
 * The comparison is exact and case-sensitive, and a null name from getOptimizationName throws.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.eos.domain.Optimization;

import rx.functions.Func1;

public final class OptimizationNameFilter implements Func1 {
    public final String optimizationName;

    public OptimizationNameFilter(String optimizationName) {
        this.optimizationName = optimizationName;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        return Boolean.valueOf(((Optimization) obj).getOptimizationName().equals(this.optimizationName));
    }
}
