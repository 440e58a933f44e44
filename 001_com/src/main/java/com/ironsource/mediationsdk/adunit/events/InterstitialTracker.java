package com.ironsource.mediationsdk.adunit.events;

import com.chartboost.heliumsdk.impl.AdUnitEventSender;

/**
 * Sends the interstitial events of one ad unit through its AdUnitEventReporter.
 */
public class InterstitialTracker extends AdUnitEventSender {
    /**
     * All event sending is inherited from AdUnitEventSender; this only binds the reporter.
     */
    public InterstitialTracker(AdUnitEventReporter reporter) {
        super(reporter);
    }
}
