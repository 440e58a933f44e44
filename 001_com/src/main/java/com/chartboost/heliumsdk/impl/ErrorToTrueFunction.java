package com.chartboost.heliumsdk.impl;

import rx.functions.Func1;

/**
 * A utility {@link rx.functions.Func1} that returns true for any given exception.
 */
public final class ErrorToTrueFunction implements Func1<Throwable, Boolean> {
    public static final ErrorToTrueFunction INSTANCE = new ErrorToTrueFunction();

    @Override
    public Boolean call(Throwable throwable) {
        // Every error maps to true, whatever its type or message.
        return Boolean.valueOf(true);
    }
}
