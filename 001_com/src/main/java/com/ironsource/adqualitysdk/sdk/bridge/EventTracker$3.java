/*
 * Task that delivers one JSON payload to each EventReceiver in the given list, in list order, on
 * whichever thread runs the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class EventTracker$3 extends ExceptionReportingTask {
    private List listeners;
    private JSONObject payload;

    public EventTracker$3(List listeners, JSONObject payload) {
        this.listeners = listeners;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        // The raw List is cast without a check. A non-EventReceiver element throws
        // ClassCastException when it is reached, after the earlier receivers have already been
        // called.
        for (EventReceiver receiver : (List<EventReceiver>) listeners) {
            receiver.onEventReceived(payload);
        }
    }
}
