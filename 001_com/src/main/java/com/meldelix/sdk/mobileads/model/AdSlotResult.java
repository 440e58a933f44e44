package com.meldelix.sdk.mobileads.model;

import java.util.List;

/**
 * One ad slot of a select-ads response: its waterfall of line items, or the server's error for it.
 */
public class AdSlotResult {
    public String adSlotName;
    public String requestId;
    public List<LineItem> ads;
    /** First and last line item of the waterfall. */
    public LineItem ad;
    public LineItem lastAd;
    public String errorMessage;
    public String serverUnfulfilledBitmask;
    public boolean shouldRetryLoad;
    public long loadTimeoutSeconds;
    public long loadRetryDurationSeconds;
    public float loadRetryBackoffExponent;

    /**
     * Returns the list itself, which may be null; check it as the method below does.
     */
    public List<LineItem> getAds() {
        return ads;
    }

    /**
     * Gives every line item the request id and makes each loadable again.
     */
    public void overrideRequestIdAndResetLineItems(String requestId) {
        // The slot's id is set even when there are no line items.
        this.requestId = requestId;
        if (ads != null) {
            for (LineItem lineItem : ads) {
                // Clearing each item's attempted-load mark lets the waterfall be tried again under
                // the new request.
                lineItem.overrideRequestIdAndResetAttemptedLoad(requestId);
            }
        }
    }
}
