package com.meldelix.toybox.features;

/**
 * Told when a feature's setting changes.
 */
public interface FeatureManagerListener {

    /**
     * Only the feature's name is passed, not its new value.
     */
    void onFeatureChanged(String featureName);
}
