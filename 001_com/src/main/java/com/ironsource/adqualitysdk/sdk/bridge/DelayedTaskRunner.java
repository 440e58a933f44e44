/*
 * Runs the runnable of the DelayedTask it wraps, reading it when execute runs rather than at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DelayedTaskRunner extends ExceptionReportingTask {

    private DelayedTask outer;

    public DelayedTaskRunner(DelayedTask delayedTask) {
        super();
        this.outer = delayedTask;
    }

    @Override
    public final void execute() {
        this.outer.runnable.run();
    }
}
