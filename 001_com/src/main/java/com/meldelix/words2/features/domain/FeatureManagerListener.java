/*
 * Callback receiving the name of each feature that commitFeatures adds or removes.
 */
package com.meldelix.words2.features.domain;

public interface FeatureManagerListener {

    void onFeatureChanged(String featureName);
}
