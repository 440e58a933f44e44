/*
 * A singleton RxJava error callback that writes the received Throwable, stack trace included, to
 * the Android error log under the tag "EOSManager".
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import rx.functions.Action1;

public final class EosLogErrorHandler implements Action1 {
    public static final EosLogErrorHandler INSTANCE = new EosLogErrorHandler();

    @Override
    public final void call(Object obj) {
        // The cast expects a Throwable; any other argument throws ClassCastException.
        Log.e("EOSManager", "Error during log events", (Throwable) obj);
    }
}
