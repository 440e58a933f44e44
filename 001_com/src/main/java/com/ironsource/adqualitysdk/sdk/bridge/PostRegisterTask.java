/*
 * Registers the dispatcher's activity callback with ActivityHub, then queues
 * ScheduleAfterRegisterTask so a frame loop starts if listeners already exist.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PostRegisterTask extends ExceptionReportingTask {

    public final ActivityRegisterTask parent;

    public PostRegisterTask(ActivityRegisterTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        ActivityHub.getInstance().registerCallback(FrameDispatcher.getActivityCallback(this.parent.dispatcher));
        TaskExecutor.post(new ScheduleAfterRegisterTask(this));
    }
}
