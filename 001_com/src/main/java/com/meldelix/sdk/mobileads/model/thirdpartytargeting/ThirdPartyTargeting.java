package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import java.util.HashMap;
import java.util.Map;

/**
 * A line item's targeting data for third-party networks, by network key.
 */
public class ThirdPartyTargeting {

    private final Map<String, ThirdPartyTargetingItem> mItems = new HashMap<String, ThirdPartyTargetingItem>();

    public void add(String key, ThirdPartyTargetingItem item) {
        // A second add for the same key replaces the first.
        mItems.put(key, item);
    }

    /** The network's item when it is of the given type, else null. */
    public <T extends ThirdPartyTargetingItem> T get(String key, Class<T> type) {
        ThirdPartyTargetingItem item = mItems.get(key);
        // isInstance is false for null, so an absent key also gives null.
        return type.isInstance(item) ? type.cast(item) : null;
    }
}
