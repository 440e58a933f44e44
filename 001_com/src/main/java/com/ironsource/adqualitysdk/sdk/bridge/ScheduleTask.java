/*
 * When executed, queues a ScheduleTaskRunner through TaskExecutor so the session check happens in
 * a separate task; owner is public for that runner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ScheduleTask extends ExceptionReportingTask {

    public final EventListener owner;

    public ScheduleTask(EventListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskExecutor.execute(new ScheduleTaskRunner(this));
    }
}
