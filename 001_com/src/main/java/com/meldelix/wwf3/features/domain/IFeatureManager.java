/*
 * Feature flag contract: set up with a context plus extra and excluded names, then query names,
 * commit new lists and register listeners.
 */
package com.meldelix.wwf3.features.domain;

import android.content.Context;

import java.util.List;

public interface IFeatureManager {
    public boolean isActive(String feature);
    public void commitFeatures(List<String> features);
    public void register(FeatureManagerListener listener);

    public void initialize(Context context, List<String> extraFeatures, List<String> excludedFeatures);
}
