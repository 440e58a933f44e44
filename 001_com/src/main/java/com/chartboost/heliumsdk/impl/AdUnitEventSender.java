/*
 * Abstract base that forwards ad-unit events to one AdUnitEventReporter; all three send methods
 * are final and end in the reporter's sendEvent.
 */
package com.chartboost.heliumsdk.impl;

import com.ironsource.mediationsdk.adunit.events.AdUnitEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventReporter;

import java.util.Map;

public abstract class AdUnitEventSender {
    public final AdUnitEventReporter adUnit;

    public AdUnitEventSender(AdUnitEventReporter adUnit) {
        this.adUnit = adUnit;
    }

    /**
     * Same as sendEventWithParams with a null parameter map.
     */
    public final void sendEvent(AdUnitEvent event) {
        sendEventWithParams(event, null);
    }

    public final void sendEventWithParams(AdUnitEvent event, Map<String, Object> map) {
        this.adUnit.sendEvent(event, map);
    }

    /**
     * The long j is passed unchanged to the reporter's three-argument sendEvent.
     */
    public final void sendEventWithParamsDelayed(AdUnitEvent event, Map<String, Object> map, long j) {
        this.adUnit.sendEvent(event, map, j);
    }
}
