/*
 * Callback receiving each feature name that was added or removed.
 */
package com.meldelix.wwf3.features.domain;

public interface  FeatureManagerListener {
    void onFeatureChanged(String feature);
}
