package com.ironsource.mediationsdk.adunit.events;

import com.chartboost.heliumsdk.impl.AdUnitEventSender;

/**
 * Sends the banner events of one ad unit through its AdUnitEventReporter.
 */
public class BannerTracker extends AdUnitEventSender {
    /**
     * All event sending is inherited from AdUnitEventSender; this only binds the reporter.
     */
    public BannerTracker(AdUnitEventReporter reporter) {
        super(reporter);
    }
}
