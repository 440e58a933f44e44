/*
 * Success-delivery task: execute forwards the stored response to listener.onSuccess, and any
 * exception it throws is reported by ExceptionReportingTask rather than propagated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class JsBridge$1$4 extends ExceptionReportingTask {
    private Response2 response;

    private ResultListener listener;

    public JsBridge$1$4(ResultListener listener, Response2 response) {
        super();

        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void execute() throws Exception {

        listener.onSuccess(response);
    }
}
