/*
 * Holds one request's context (the sent events, their JSON array, the tracker and the result
 * listener) for EventTracker$8$3 to read back. When an event is generated, it stores the JSON in
 * the tracker's generator. It then asks the event manager to generate a request from the factory's
 * output for the tracker's event type, with EventTracker$8$3 receiving the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventTracker$8 implements EventGenerator.EventListener {
    public final List events;
    public final ResultListener listener;
    public final JSONArray array;
    public final EventTracker tracker;

    public EventTracker$8(EventTracker tracker, JSONArray jsonArray, List events, ResultListener listener) {
        this.tracker = tracker;
        this.array = jsonArray;
        this.events = events;
        this.listener = listener;
    }

    @Override
    public void onEventGenerated(JSONObject eventJson) {
        EventTracker.getEventGenerator(this.tracker).store(eventJson);
        EventTracker.getEventManager(this.tracker).generate(
                EventTracker.getEventFactory(this.tracker).create(
                        EventTracker.getEventType(this.tracker)),
                eventJson,
                new EventTracker$8$3(this));
    }
}
