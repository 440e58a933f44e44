/*
 * Contract for tracking which named features are on: set up once with a context and override
 * lists, then fed full key lists and queried one key at a time.
 */
package com.meldelix.toybox.features;

import android.content.Context;

import java.util.List;

/**
 * FeatureManager interface definition.
 * 
 */
public interface IFeatureManager {

    void initialize(Context context, List<String> defaultEnabled, List<String> defaultDisabled);

    void commitFeatures(List<String> features);


    boolean isActive(String featureKey);
    
    void register(FeatureManagerListener listener);
    
} // END IFeatureManager Definition
