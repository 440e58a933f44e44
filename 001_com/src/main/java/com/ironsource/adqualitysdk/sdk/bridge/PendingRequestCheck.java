/*
 * Serves as the callback PendingRequestTask hands to loadFromNetwork. It schedules a
 * PendingRequestCheckRetry after AppController's delay only while the owner's session is active;
 * otherwise nothing more is scheduled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PendingRequestCheck extends ExceptionReportingTask {

    public final PendingRequestTask task;

    public PendingRequestCheck(PendingRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        if (EventListener.isSessionActive(this.task.owner)) {
            TaskExecutor.execute(new PendingRequestCheckRetry(this), AppController.getInstance().getDelay());
        }
    }
}
