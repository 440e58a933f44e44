/*
 * Predicate over reflected methods that matches on simple name only, so every overload with that
 * name passes. Inputs that are not Method throw ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MethodNameFilter implements Predicate {
    public final String methodName;

    public MethodNameFilter(String methodName) {
        this.methodName = methodName;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((Method) obj).getName().equals(this.methodName);
    }
}
