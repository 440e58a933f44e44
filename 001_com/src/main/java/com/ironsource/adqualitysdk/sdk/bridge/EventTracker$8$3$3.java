/*
 * Task that forwards a transport failure, with its response and message, to the outer request's
 * ResultListener. This way the listener is reached through TaskExecutor.post, like the success
 * path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventTracker$8$3$3 extends ExceptionReportingTask {
    private EventTracker$8$3 owner;
    private Response2 response;
    private String message;

    public EventTracker$8$3$3(EventTracker$8$3 owner, Response2 response, String message) {
        this.owner = owner;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.owner.owner.listener.onFailure(this.response, this.message);
    }
}
