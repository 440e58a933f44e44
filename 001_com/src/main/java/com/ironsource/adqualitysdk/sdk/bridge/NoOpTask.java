/*
 * Task whose execute does nothing; the constructor's callback argument is not kept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class NoOpTask extends ExceptionReportingTask {

    public NoOpTask(AdLoader.Callback2 callback2) {
    }

    @Override
    public final void execute() {
    }
}
