package com.ironsource.mediationsdk.adunit.events;

import com.chartboost.heliumsdk.impl.AdUnitEventSender;

/**
 * Sends the ad unit settings events of one ad unit through its AdUnitEventReporter.
 */
public class AdUnitSettings extends AdUnitEventSender {
    /**
     * All event sending is inherited from AdUnitEventSender; this only binds the reporter.
     */
    public AdUnitSettings(AdUnitEventReporter reporter) {
        super(reporter);
    }
}
