/*
 * Final step of registration: calls scheduleFrame so that listeners added earlier start receiving
 * per-frame calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ScheduleAfterRegisterTask extends ExceptionReportingTask {

    private PostRegisterTask parent;

    public ScheduleAfterRegisterTask(PostRegisterTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        FrameDispatcher.scheduleFrame(this.parent.parent.dispatcher);
    }
}
