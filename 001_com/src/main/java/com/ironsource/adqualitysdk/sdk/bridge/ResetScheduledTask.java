/*
 * Clears the dispatcher's scheduled flag, so the next FrameTask run stops the loop and a later
 * scheduleFrame can start a new one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResetScheduledTask extends ExceptionReportingTask {

    private FrameDispatcher dispatcher;

    public ResetScheduledTask(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        FrameDispatcher.resetScheduled(this.dispatcher);
    }
}
