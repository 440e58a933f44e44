package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;

import java.util.List;

/**
 * Callback for reporting ad events; success and failure each receive the list of events they
 * cover.
 */
public interface ReportEventsListener {
    /*
     * List represents all the events reported successfully
     */
    public void onReportedEvents(List<AdEvent> events);

    /*
     * List represents all the events that failed to be reported
     */
    public void onFailedToReportEvents(List<AdEvent> events, boolean retry, String errors);
}
