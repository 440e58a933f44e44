/*
 * Runs after a retry delay and asks the owning ResponseHandler's AdController to request an ad
 * again. It reuses the handler's Context and DeviceIdState, so a new request carries the same
 * settings as the previous one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RetryTask extends ExceptionReportingTask {
    private ResponseHandler owner;

    public RetryTask(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ResponseHandler handler = this.owner;
        // This request's result comes back to a ResultListener, which can schedule another
        // RetryTask and so keep the cycle going.
        handler.adController.requestAd(handler.context, handler.deviceIdState, false);
    }
}
