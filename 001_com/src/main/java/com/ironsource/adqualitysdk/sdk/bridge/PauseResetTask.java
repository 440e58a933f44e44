/*
 * Runs after an activity pause and queues a ResetScheduledTask, which clears the dispatcher's
 * scheduled flag so the frame loop stops.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PauseResetTask extends ExceptionReportingTask {

    private ActivityCallback parent;

    public PauseResetTask(ActivityCallback p) {
        this.parent = p;
    }

    @Override
    public final void execute() {
        FrameDispatcher dispatcher = this.parent.parent.dispatcher;
        TaskExecutor.post(new ResetScheduledTask(dispatcher));
    }
}
