/*
 * When executed, hands a new empty list to a LoadOffersTask's callback; LoadOffersTask queues it
 * after an error so the callback still fires.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class EmptyOffersTask extends ExceptionReportingTask {
    private LoadOffersTask outer;

    public EmptyOffersTask(LoadOffersTask outer) {
        this.outer = outer;
    }

    @Override
    public void execute() {
        outer.callback.onOffersLoaded(new ArrayList<>());
    }
}
