package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The ad engine's report call: sends ad events.
 */
public class ReportCall extends AdEngineMethodCall<ReportResult> {

    private static final String REPORT = "report";
    private static final String EVENTS = "events";

    private final List<AdEvent> mEvents;

    public ReportCall(Context context, List<AdEvent> events, int clientId) {
        super(context, REPORT, clientId);
        mEvents = events;
    }

    public ReportCall(Context context, AdEvent event, int clientId) {
        // Wraps the one event in an immutable single-element list.
        this(context, Collections.singletonList(event), clientId);
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        JSONObject params = super.getParameters();
        JSONArray events = new JSONArray();
        // Sent in list order; an empty list sends an empty array, a null element throws
        // NullPointerException.
        for (AdEvent event : mEvents) {
            events.put(event.toJSONObject());
        }
        params.put(EVENTS, events);
        return params;
    }

    @Override
    public ReportResult createResult(SimpleHttpResponse httpResponse) {
        // The result keeps the same list, so the caller can see which events the reply is about.
        return new ReportResult(httpResponse, mEvents);
    }
}
