/*
 * Wraps a plain Runnable so it can go wherever an ExceptionReportingTask is expected, and runs it
 * when execute is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RunnableTask extends ExceptionReportingTask {

    private Runnable runnable;

    public RunnableTask(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
