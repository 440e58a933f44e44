/*
 * Captures a result and a payload so that a later run hands both to the listener's
 * onExecutionCompleted.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;

public final class ExecutionCompletedRunnable implements Runnable {
    public final ApsAsyncUtil.ApsExecutionListener listener;
    public final ApsResult result;
    public final Object payload;

    public ExecutionCompletedRunnable(ApsAsyncUtil.ApsExecutionListener apsExecutionListener, ApsResult apsResult, Object payload) {
        this.listener = apsExecutionListener;
        this.result = apsResult;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A null listener makes run a no-op, so a caller may pass none and still post the task.
        if (this.listener != null) {
            this.listener.onExecutionCompleted(this.result, this.payload);
        }
    }
}
