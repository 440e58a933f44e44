package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import org.json.JSONObject;

/**
 * Reads one third-party network's targeting data; null when the JSON doesn't hold it.
 */
public interface ThirdPartyTargetingItemSerializer {

    /**
     * Implementations return null rather than throw when the network's data is absent.
     */
    ThirdPartyTargetingItem fromJSON(JSONObject json);
}
