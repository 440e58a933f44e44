/*
 * Callback for an offer count that reschedules the session start on the tracker's handler.
 * Clearing all pending callbacks and messages first means a new count replaces any start already
 * waiting. The delay is 0 when the count is sufficient or immediate was requested; otherwise it is
 * the tracker's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventTracker$7 implements OfferLoader.OfferCountCallback {
    private boolean immediate;

    public final EventTracker tracker;

    public EventTracker$7(EventTracker tracker, boolean immediate) {
        this.tracker = tracker;
        this.immediate = immediate;
    }

    @Override
    public final void onOfferCount(int count) {
        EventTracker.getHandler(this.tracker).removeCallbacksAndMessages(null);

        boolean sufficient = EventTracker.isOfferCountSufficient(this.tracker, count);
        long delay = (sufficient || this.immediate) ? 0L : EventTracker.getRetryDelay(this.tracker);

        EventTracker.getHandler(this.tracker).postDelayed(new EventTracker$7$5(this), delay);
    }
}
