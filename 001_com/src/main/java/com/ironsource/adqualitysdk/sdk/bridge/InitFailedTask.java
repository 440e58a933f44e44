/*
 * A task that delivers one init failure, with its error and message, to the listener given at
 * construction; a null listener makes execute do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

// Init-failure notification task
public final class InitFailedTask extends ExceptionReportingTask {

    private ISAdQualityInitListener listener;
    private ISAdQualityInitError initError;
    private String message;

    public InitFailedTask(ISAdQualityInitListener listener, ISAdQualityInitError initError, String message) {
        this.listener = listener;
        this.initError = initError;
        this.message = message;
    }

    @Override
    public final void execute() {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        final ISAdQualityInitListener initListener = listener;
        if (initListener != null) {
            initListener.adQualitySdkInitFailed(initError, message);
        }
    }
}
