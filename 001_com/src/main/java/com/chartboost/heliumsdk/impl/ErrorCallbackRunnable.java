/*
 * Holds an error code and message, and delivers them to an AppModelCallback's onError when run, so
 * the delivery can happen on whichever thread or executor runs it.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.domain.UserCenter;

public class ErrorCallbackRunnable implements Runnable {

    public final AppModelErrorCode errorCode;
    public final String message;

    public final AppModelCallback callback;

    public ErrorCallbackRunnable(final UserCenter callbackThread, final AppModelCallback callback, final AppModelErrorCode errorCode, final String message) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // The stored values are passed on unchanged, so a null message reaches onError as null.
        callback.onError(errorCode, message);
    }
}
