package com.ironsource.mediationsdk.adunit.events;

import com.chartboost.heliumsdk.impl.AdUnitEventSender;

/**
 * Sends the native ad events of one ad unit through its AdUnitEventReporter.
 */
public class NativeTracker extends AdUnitEventSender {
    /**
     * All event sending is inherited from AdUnitEventSender; this only binds the reporter.
     */
    public NativeTracker(AdUnitEventReporter reporter) {
        super(reporter);
    }
}
