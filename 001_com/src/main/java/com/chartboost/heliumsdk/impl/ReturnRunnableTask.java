/*
 * Runnable that runs an APS return-runnable and catches any RuntimeException, so a failure gives a
 * null result. If a listener was given, that result is wrapped in ReturnValueRunnable and handed
 * to ApsAsyncUtil to run asynchronously and call the listener back. Without a listener, the result
 * is discarded.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.aps.shared.util.ApsAsyncUtil;

public final class ReturnRunnableTask implements Runnable {
    public final ApsAsyncUtil.ApsReturnRunnable returnRunnable;
    public final ApsAsyncUtil.ApsExecutionListener listener;

    public ReturnRunnableTask(ApsAsyncUtil.ApsReturnRunnable apsReturnRunnable, ApsAsyncUtil.ApsExecutionListener apsExecutionListener) {
        this.returnRunnable = apsReturnRunnable;
        this.listener = apsExecutionListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApsAsyncUtil.ApsReturnRunnable apsReturnRunnable = this.returnRunnable;
        ApsAsyncUtil.ApsExecutionListener apsExecutionListener = this.listener;
        Object result = null;
        try {
            result = apsReturnRunnable.run();
        } catch (RuntimeException e) {
            // A failing runnable reports a null result.
        }
        // A null listener means the work still runs, but nobody is told about the result or the
        // failure.
        if (apsExecutionListener != null) {
            ApsAsyncUtil.getInstance().runAsyncAndCallback(new ReturnValueRunnable(result), apsExecutionListener);
        }
    }
}
