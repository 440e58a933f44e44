package com.chartboost.heliumsdk.impl;

import java.util.Map;

/**
 * Forwards ad unit events to the held adUnit, with an optional parameter map and an optional
 * delay.
 */
public abstract class AdUnitEventSender {
    public final com.ironsource.mediationsdk.adunit.b.d adUnit;

    public AdUnitEventSender(com.ironsource.mediationsdk.adunit.b.d adUnit) {
        this.adUnit = adUnit;
    }

    public final void sendEvent(com.ironsource.mediationsdk.adunit.b.b event) {
        // Passes null as the parameter map when no parameters are given.
        sendEventWithParams(event, null);
    }

    public final void sendEventWithParams(com.ironsource.mediationsdk.adunit.b.b event, Map<String, Object> map) {
        this.adUnit.a(event, map);
    }

    public final void sendEventWithParamsDelayed(com.ironsource.mediationsdk.adunit.b.b event, Map<String, Object> map, long j) {
        this.adUnit.a(event, map, j);
    }
}
