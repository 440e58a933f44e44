/*
 * Shared stateless action that logs a Throwable's message as an error under tag ZLogManager.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import rx.functions.Action1;

public final class LogErrorAction implements Action1 {
    public static final LogErrorAction INSTANCE = new LogErrorAction();

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // String.valueOf turns a null message into the text null.
        Log.e("ZLogManager", String.valueOf(((Throwable) obj).getMessage()));
    }
}
