package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal event buffer (not in the first commit): the events its
 * listeners were told of are stored here until the tracker sends them.
 */
public final class EventGenerator {
    /** Told of each event made. */
    public interface EventListener {
        void onEventGenerated(JSONObject event);
    }

    private final List<JSONObject> events = new ArrayList<>();

    public final synchronized void store(JSONObject event) {
        events.add(event);
    }
}
