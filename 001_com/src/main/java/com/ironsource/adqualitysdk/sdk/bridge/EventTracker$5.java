/*
 * Event listener that stores each generated event JSON in the tracker's generator and then
 * dispatches it together with a flush task. Storing always comes before dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public class EventTracker$5 implements EventGenerator.EventListener {
    public final EventTracker tracker;

    public EventTracker$5(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEventGenerated(JSONObject eventJson) {
        EventTracker.getEventGenerator(this.tracker).store(eventJson);
        EventTracker.dispatchEvent(this.tracker, eventJson, new EventTracker$5$4(this));
    }
}
