/*
 * Singleton RxJava action that reports each error it receives to the application's
 * caughtException.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.WFApplication;

import rx.functions.Action1;

public final class ErrorLoggingAction implements Action1 {
    public static final ErrorLoggingAction INSTANCE = new ErrorLoggingAction();

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // The argument is cast to Throwable, so a non-Throwable value throws ClassCastException.
        WFApplication.getInstance().caughtException((Throwable) obj);
    }
}
