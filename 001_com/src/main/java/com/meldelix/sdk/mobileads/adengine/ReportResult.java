package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.util.List;

/**
 * Result of the report call, with the events it sent.
 */
public class ReportResult extends AdEngineResult {

    private final List<AdEvent> mEvents;

    public ReportResult(SimpleHttpResponse httpResponse, List<AdEvent> events) {
        super(httpResponse);
        // Keeps the list as given; later changes to it show through getEvents.
        mEvents = events;
    }

    public List<AdEvent> getEvents() {
        return mEvents;
    }
}
