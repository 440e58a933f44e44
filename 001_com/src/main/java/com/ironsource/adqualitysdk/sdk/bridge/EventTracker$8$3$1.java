/*
 * Task that forwards a successful response to the outer request's ResultListener. EventTracker$8$3
 * posts it only after the sent events have been removed from the store.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventTracker$8$3$1 extends ExceptionReportingTask {
    private EventTracker$8$3 owner;
    private Response2 response;

    public EventTracker$8$3$1(EventTracker$8$3 owner, Response2 response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void execute() {
        this.owner.owner.listener.onSuccess(this.response);
    }
}
