package com.meldelix.sdk.mobileads.model.targetingparam;

import java.util.Map;

/**
 * One category's targeting key-value pairs.
 */
public class TargetingParamItem {

    private final Map<String, String> mTargetingKeyValuePairs;

    public TargetingParamItem(Map<String, String> targetingKeyValuePairs) {
        // Keeps the caller's map itself, so later changes to it show through the getter.
        mTargetingKeyValuePairs = targetingKeyValuePairs;
    }

    public Map<String, String> getTargetingKeyValuePairs() {
        return mTargetingKeyValuePairs;
    }
}
