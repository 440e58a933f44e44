package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;

/**
 * Reports a finished Facebook logout to the callback (with no result), whether the logout
 * succeeded or failed.
 */
public final class LogoutCompleteRunnable implements Runnable {
    public final AppModelCallback callback;

    public LogoutCompleteRunnable(AppModelCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onComplete(null);
    }
}
