/*
 * Receives the outcome of each batch upload started by sendEvents and hands every timestamp-keyed
 * batch back to the manager's pending list, releasing one pendingPermits permit per entry added;
 * successful batches are queued with flag true, and failed ones with flag false only when retries
 * are configured.
 */
package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf2.free.PendingTrackEvent;

import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;

public final class LegacyZTrackManager$1 implements LegacyZTrackRemoteServiceCommandCallback {
    final LegacyZTrackManager outer;

    LegacyZTrackManager$1(final LegacyZTrackManager aOuter) {
        super();
        this.outer = aOuter;
    }

    @Override
    public final void onJSONSuccess(final Map<String, JSONArray> aTrackEvents) {
        // Locking the list itself serializes these additions with any other code that synchronizes
        // on the same list.
        synchronized (LegacyZTrackManager.getPendingEvents(this.outer)) {
            for (Entry<String, JSONArray> aEvent : aTrackEvents.entrySet()) {
                LegacyZTrackManager.getPendingEvents(this.outer).add(new PendingTrackEvent(outer,
                        aEvent.getKey(),
                        aEvent.getValue(),
                        true));
                LegacyZTrackManager.getPendingPermits(this.outer).release();
            }
        }
    }

    @Override
    public final void onJSONError(final Map<String, JSONArray> aTrackEvents) {
        // With a retryCount of 0 or below, a failed batch is dropped here instead of being queued.
        if (LegacyZTrackManager.getRetryCount(this.outer) > 0) {
            synchronized (LegacyZTrackManager.getPendingEvents(this.outer)) {
                for (Entry<String, JSONArray> aEvent : aTrackEvents.entrySet()) {
                    LegacyZTrackManager.getPendingEvents(this.outer).add(new PendingTrackEvent(outer,
                            aEvent.getKey(),
                            aEvent.getValue(),
                            false));
                    LegacyZTrackManager.getPendingPermits(this.outer).release();
                }
            }
        }
    }
}
