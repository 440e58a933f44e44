package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

/**
 * Gives the ad-unit-specific params that AdUnitEventReporter adds to each event it sends.
 */
public interface AdUnitParamsProvider {
    /**
     * Receives the event being reported, so the params may depend on that event.
     */
    Map<String, Object> getParams(AdUnitEvent event);
}
