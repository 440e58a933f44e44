/*
 * Contract for feature flags: initialize loads and adjusts the cached set, commitFeatures replaces
 * it, isActive queries it, and register adds change listeners.
 */
package com.meldelix.words2.features.domain;

import android.content.Context;

import java.util.List;

public interface IFeatureManager {

    void initialize(Context context, List<String> forcedFeatures, List<String> removedFeatures);

    void commitFeatures(List<String> list);

    boolean isActive(String featureName);

    public void register(FeatureManagerListener featureListener);
}
