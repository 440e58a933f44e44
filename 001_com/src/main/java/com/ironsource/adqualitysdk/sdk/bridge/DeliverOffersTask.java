/*
 * Passes the list of offers built by a LoadOffersTask to that task's callback through
 * onOffersLoaded when executed, without changing it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class DeliverOffersTask extends ExceptionReportingTask {
    private LoadOffersTask outer;
    private List offers;

    public DeliverOffersTask(LoadOffersTask outer, List offers) {
        this.outer = outer;
        this.offers = offers;
    }

    @Override
    public void execute() {
        outer.callback.onOffersLoaded(offers);
    }
}
