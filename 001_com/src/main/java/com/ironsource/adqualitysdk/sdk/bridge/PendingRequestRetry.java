/*
 * Scheduled by PendingRequestTask after AppController's delay when the name is not cached; calls
 * EventListener.loadUrls with that task's owner, context, urls and runnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PendingRequestRetry extends ExceptionReportingTask {

    private PendingRequestTask outer;

    public PendingRequestRetry(PendingRequestTask outerClass) {
        super();
        this.outer = outerClass;
    }

    @Override
    public final void execute() {
        EventListener.loadUrls(this.outer.owner, this.outer.context, this.outer.urls, this.outer.runnable);
    }
}
