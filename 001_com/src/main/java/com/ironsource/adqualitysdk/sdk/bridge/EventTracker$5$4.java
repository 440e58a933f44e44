/*
 * Task that asks EventTracker to flush the tracker's pending events. EventTracker$5 creates one
 * for each generated event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventTracker$5$4 extends ExceptionReportingTask {
    private EventTracker$5 owner;

    public EventTracker$5$4(EventTracker$5 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        EventTracker.flushEvents(this.owner.tracker);
    }
}
