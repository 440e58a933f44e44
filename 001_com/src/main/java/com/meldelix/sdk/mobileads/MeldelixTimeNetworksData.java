/*
 * Process-wide store for two strings: the toString of the mediator profiling map and the init
 * time. setTimeAndNetworks writes both only when both inputs are non-null; otherwise the earlier
 * values stay. The fields are static, so every instance's getters read the same values, and both
 * return null until a successful set.
 */
package com.meldelix.sdk.mobileads;

import java.util.Map;

public class MeldelixTimeNetworksData {
    private static String timeToInit;
    private static String networks;
    public static final MeldelixTimeNetworksData INSTANCE = new MeldelixTimeNetworksData();

    public static MeldelixTimeNetworksData getInstance() {
        return INSTANCE;
    }

    public static void setTimeAndNetworks(final Map<String, Object> mediatorProfilingDataMap,
                                                final Long appInitDataMap) {
        if (mediatorProfilingDataMap != null && appInitDataMap != null) {
            // Stores the map's toString at this moment, so later changes to the map are not
            // reflected.
            networks = mediatorProfilingDataMap.toString();
            timeToInit = appInitDataMap.toString();
        }

    }

    public String getNetworks() {
        return networks;
    }

    public String getTimeToInit() {
        return timeToInit;
    }
}
