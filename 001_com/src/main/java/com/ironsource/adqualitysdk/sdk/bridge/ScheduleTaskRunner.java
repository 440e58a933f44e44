/*
 * Switches the owner's flow by session state: with no active session it calls startFlow, otherwise
 * finishFlow. The state is read when this runner executes, not when ScheduleTask was queued.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ScheduleTaskRunner extends ExceptionReportingTask {

    private ScheduleTask outer;

    public ScheduleTaskRunner(ScheduleTask scheduleTask) {
        super();
        this.outer = scheduleTask;
    }

    @Override
    public final void execute() {
        if (!EventListener.isSessionActive(this.outer.owner)) {
            EventListener.startFlow(this.outer.owner);
            return;
        }
        EventListener.finishFlow(this.outer.owner);
    }

}
