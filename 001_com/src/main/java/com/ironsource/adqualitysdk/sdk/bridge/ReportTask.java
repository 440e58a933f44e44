/*
 * Keeps a ResultCallback and one string value, and passes that value to callback.onResult when the
 * task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReportTask extends ExceptionReportingTask {
    private ResultCallback callback;
    private String value;

    public ReportTask(ResultCallback callback, String name, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.callback.onResult(value);
    }
}
