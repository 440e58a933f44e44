package com.ironsource.mediationsdk.adunit.events;

import com.chartboost.heliumsdk.impl.AdUnitEventSender;

/**
 * Sends the rewarded video events of one ad unit through its AdUnitEventReporter.
 */
public class RewardedTracker extends AdUnitEventSender {
    /**
     * All event sending is inherited from AdUnitEventSender; this only binds the reporter.
     */
    public RewardedTracker(AdUnitEventReporter reporter) {
        super(reporter);
    }
}
