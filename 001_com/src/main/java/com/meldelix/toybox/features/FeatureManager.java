/*
 * Keeps the active feature keys in memory and caches them as newline-joined text under "features"
 * in a private SharedPreferences file. Fixed added and removed lists are laid over every load and
 * commit. initialize must run first: until then isActive reports false, and a commit still changes
 * memory but its save fails and is only logged. commitFeatures replaces the keys when the incoming
 * set differs, saves them and tells every registered listener about each key gained or lost. All
 * public methods lock on the instance.
 */
package com.meldelix.toybox.features;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Feature manager definition
 */
@Singleton
public class FeatureManager implements IFeatureManager
{
    private static final String logTag = FeatureManager.class.getSimpleName();

    private List<String>      addedFeatures       = null;
    private List<String>      removedFeatures     = null;
    /**
     * A HashSet, so registering the same listener twice keeps one entry.
     */
    private Set<FeatureManagerListener> listeners  = null;

    private boolean       initialized       = false;
    private List<String>      activeFeatures    = null;
    private SharedPreferences preferences = null;
    

    // ----------------------------------------------------------------------------------------------------------
    // Lifetime 
    // ----------------------------------------------------------------------------------------------------------
    
    @Inject
    FeatureManager() {
    	// Core and supporting data
        this.initialized    = false;
        this.activeFeatures = new ArrayList<>();
        this.listeners      = new HashSet<>();
    }
    
    
    @Override
    synchronized public void initialize(Context context, List<String> addedFeatures, List<String> removedFeatures)
    {
        // Core configuration
        this.preferences = context.getSharedPreferences("ZMFeatures", Context.MODE_PRIVATE);
        this.addedFeatures = addedFeatures;
        this.removedFeatures = removedFeatures;
        
        // Load any saved state.
        try
        {
            // Features from the preferences cache
            String    line     = preferences.getString("features","");
            String[]  features = null;
            
            this.activeFeatures.clear();
            
            // An empty or missing cache splits into one empty string, so the list then holds "" as
            // a key.
            features = line.split("\\n");
            Collections.addAll(this.activeFeatures, features);
            
            // Manually add/remove features as needed.
            if (this.addedFeatures != null)   this.activeFeatures.addAll(this.addedFeatures);
            // removeAll drops every occurrence, so a removed key stays out even when the cache or
            // the added list contains it.
            if (this.removedFeatures != null) this.activeFeatures.removeAll(this.removedFeatures);
        }
        catch (Exception ex)
        {
            Log.e(logTag,"loadFeaturesFromCache exception: "+ex);
        }        
        
        // Set even if loading threw, so isActive then answers from whatever was loaded.
        this.initialized = true;
    }    
    
    @Override
    synchronized public void commitFeatures(List<String> features)
    {
    	// Pull in any new features using the full list.
    	
    	boolean   match     = false;               
    	Set<String> available = new HashSet<>();
    	Set<String> current   = new HashSet<>(this.activeFeatures);

    	// Quick initial check;
    	if (new HashSet<>(features).size() != current.size()) match = false;
    	else
    	{
    		// Otherwise, finish comparison.
    		for (String feature : features) available.add(feature);
    		for (String feature : this.activeFeatures) available.add(feature);
    		// Equal set sizes plus a union no larger means the same members. With current {a,b}
    		// and incoming {a,c}, both sizes are 2 but the union {a,b,c} has 3, so they differ.
    		// Because current already carries the overrides, an added key missing from the
    		// incoming list sends every call down the commit path.
    		if (available.size() != current.size()) match = false;
    		else match = true;
    	}
    	
    	// Only when not currently matching sets continue.
    	if (!match)
    	{
    		// Snapshot taken before clearing, so the diff below sees the previous keys.
    		Set<String> oldFeatures = new HashSet<>();

    		// Remember the previous features
    		oldFeatures.addAll(this.activeFeatures);

    		this.activeFeatures.clear();
    		this.activeFeatures.addAll(features);

    		if (this.addedFeatures != null)   this.activeFeatures.addAll(this.addedFeatures);
    		if (this.removedFeatures != null) this.activeFeatures.removeAll(this.removedFeatures);

    		// Commit changes to cache
    		this.saveFeaturesToCache();

    		// Added features
    		for (String feature : this.activeFeatures) 
    		{
    			// Listeners get only the key, not whether it was gained or lost, and a new key
    			// listed twice in the incoming list is reported twice.
    			if (!oldFeatures.contains(feature))
    			{
    				for (FeatureManagerListener listener : this.listeners) listener.onFeatureChanged(feature);
    			}
    		}    	

    		// Removed Features
    		for (String feature : oldFeatures) 
    		{
    			if (!this.activeFeatures.contains(feature))
    			{
    				for (FeatureManagerListener listener : this.listeners) listener.onFeatureChanged(feature);
    			}
    		}
    	}
    }

    @Override
    synchronized public boolean isActive(String feature)
    {
    	// Reports false before initialize, whatever the list holds.
    	return (!this.initialized ? false : this.activeFeatures.contains(feature));
    }

    @Override
    synchronized public void register(FeatureManagerListener listener)
    {
    	this.listeners.add(listener);
    }

    // ----------------------------------------------------------------------------------------------------------
    // Supporting
    // ----------------------------------------------------------------------------------------------------------
    
    private void saveFeaturesToCache()
    {
        try
        {
            StringBuilder     line        = new StringBuilder();
            SharedPreferences.Editor editor = null;
                
            // Each key ends with a newline, and the split in initialize drops the trailing empty
            // piece.
            for (String feature : this.activeFeatures) line.append(feature).append('\n');
            
            editor = preferences.edit();
            editor.putString("features", line.toString());
            // apply writes in the background, and a failure here is only logged, so memory and
            // cache can drift apart.
            editor.apply();
        }
        catch (Exception ex)
        {
            Log.e(logTag,"saveFeaturesToCache exception: "+ex);
        }
    }
    

} // END FeatureManager Definition
