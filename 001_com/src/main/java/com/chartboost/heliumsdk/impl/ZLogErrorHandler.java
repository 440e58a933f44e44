/*
 * A singleton RxJava error callback that logs only the Throwable's message, without its stack
 * trace, at error level under the tag "ZLogManager".
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import rx.functions.Action1;

public final class ZLogErrorHandler implements Action1 {
    public static final ZLogErrorHandler INSTANCE = new ZLogErrorHandler();

    @Override
    public final void call(Object obj) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a string.
        Log.e("ZLogManager", String.valueOf(((Throwable) obj).getMessage()));
    }
}
