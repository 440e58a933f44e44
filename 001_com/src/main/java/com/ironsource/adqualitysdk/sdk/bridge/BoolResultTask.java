/*
 * Second half of BoolLookupTask: passes the looked-up boolean to that task's callback when
 * TaskExecutor runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BoolResultTask extends ExceptionReportingTask {
    private BoolLookupTask parent;
    private boolean result;

    public BoolResultTask(BoolLookupTask parent, boolean result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.parent.callback.onResult(this.result);
    }
}
