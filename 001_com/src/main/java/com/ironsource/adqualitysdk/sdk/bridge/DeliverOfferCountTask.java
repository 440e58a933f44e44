/*
 * Carries a count already computed by a LoadOfferCountTask back to that task's callback, calling
 * onOfferCount once each time execute runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeliverOfferCountTask extends ExceptionReportingTask {
    private LoadOfferCountTask outer;

    private int count;

    public DeliverOfferCountTask(LoadOfferCountTask outer, int count) {
        this.outer = outer;
        this.count = count;
    }

    @Override
    public void execute() {
        outer.callback.onOfferCount(count);
    }
}
