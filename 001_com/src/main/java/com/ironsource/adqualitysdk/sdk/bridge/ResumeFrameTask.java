/*
 * Runs after an activity resume and restarts the frame loop through scheduleFrame, which does
 * nothing while a loop is already scheduled or no listeners are registered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ResumeFrameTask extends ExceptionReportingTask {

    private ActivityCallback parent;

    public ResumeFrameTask(ActivityCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        FrameDispatcher.scheduleFrame(this.parent.parent.dispatcher);
    }
}
