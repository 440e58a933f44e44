package com.ironsource.mediationsdk.adunit.events;

import com.chartboost.heliumsdk.impl.AdUnitEventSender;

/**
 * Sends the app lifecycle events of one ad unit through its AdUnitEventReporter.
 */
public class LifecycleTracker extends AdUnitEventSender {
    /**
     * All event sending is inherited from AdUnitEventSender; this only binds the reporter.
     */
    public LifecycleTracker(AdUnitEventReporter reporter) {
        super(reporter);
    }
}
