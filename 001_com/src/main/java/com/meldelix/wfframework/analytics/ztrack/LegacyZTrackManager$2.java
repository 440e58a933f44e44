package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFComponentProvider;

/**
 * Runs the session start on its own thread, since the advertising info lookup through Play
 * Services may block.
 */
final class LegacyZTrackManager$2 implements Runnable {
    final LegacyZTrackManager outer;
    final boolean coldStart;

    LegacyZTrackManager$2(LegacyZTrackManager aOuter, boolean coldStart) {
        this.outer = aOuter;
        this.coldStart = coldStart;
    }

    @Override
    public final void run() {
            // Get the UDID.
        String udid = CurrentDevice.getAndroidId(LegacyZTrackManager.getContext(outer));
        String googleAdvId = null;

        try {
            GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(LegacyZTrackManager.getContext(outer));
            googleAdvId = GooglePlayServicesProxy.getInstance().getAdId();
        } catch (ClassNotFoundException e) {
            // Without Play Services the advertising id stays null
        }

        // Generate Session Start time timestamp
        final long currentTime = System.currentTimeMillis() / 1000;

        // Broadcast that session has started and begin working on the new session!
        outer.eventBus.dispatchEvent(new ParametizedEvent<Long>(Type.SESSION_STARTED, currentTime));

        // Arguments fill counter, kingdom, phylum, class, family, genus, value and milestone in
        // that order. The timestamp is in seconds, and the event is always timestamped.
        outer.ztCount("session", "started", coldStart ? "cold_start" : "warm_start", WFComponentProvider.get().provideConfigManager().getSoftwareVersion(), null, udid, Long.toString(currentTime), googleAdvId, true);

        // Flush cache to ensure that it at least gets to the server
        outer.flushCache();
    }
}
