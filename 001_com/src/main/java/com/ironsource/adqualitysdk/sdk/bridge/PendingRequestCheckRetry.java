/*
 * Reads owner, context, urls and runnable from the PendingRequestTask behind its check and passes
 * them to EventListener.loadUrls, so it uses the values that task was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PendingRequestCheckRetry extends ExceptionReportingTask {

    private PendingRequestCheck check;

    public PendingRequestCheckRetry(PendingRequestCheck check) {
        super();
        this.check = check;
    }

    @Override
    public final void execute() {
        PendingRequestTask task = this.check.task;
        EventListener.loadUrls(task.owner, task.context, task.urls, task.runnable);
    }
}
