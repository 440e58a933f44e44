package com.meldelix.wwf3.features.domain;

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
 * Keeps the active feature names, persists them to shared preferences and tells listeners about
 * each one added or removed.
 */
@Singleton
public class FeatureManager implements IFeatureManager {

    private static final String FEATURES_PREFERENCES_NAME = "ZMFeatures";
    private static final String FEATURES_PREFERENCES_FIELD_KEY = "features";
    private static final String TAG = "FeatureManager";

    // dagger.
    @Inject
    public FeatureManager() {
        initialized = false;
        features = new ArrayList<>();
        listeners = new HashSet<>();
    }

    public List<String> extraFeatures = null;
    public List<String> excludedFeatures = null;

    public Set<FeatureManagerListener> listeners = null;
    public boolean initialized = false;
    public List<String> features = null;
    public SharedPreferences preferences = null;

    @Override
    public synchronized boolean isActive(String name) {
        // Before initialize() has run, every feature reports as inactive.
        if (!initialized) {
            return false;
        }
        return features.contains(name);
    }

    @Override
    public synchronized void commitFeatures(List<String> newList) {
        boolean changed = false;
        // A change in distinct size means a change; with equal sizes, the union of both lists is
        // larger only when some name differs. Duplicates are counted once.
        HashSet<String> current = new HashSet<>(features);
        if (new HashSet<>(newList).size() != current.size()) {
            changed = true;
        } else {
            // Length is the same.  Check that all the objects are.
            HashSet<String> joined = new HashSet<>();
            for (String s : newList)
                joined.add(s);
            for (String s : features)
                joined.add(s);
            if (joined.size() != current.size())
                changed = true;
        }

        if (changed) {
            // Take a copy of the old list.  Set the new list as the active list.
            // Then, walk through the active list looking for members that were
            // not on the old list (those are new features)  Then walk through the
            // old list looking for what's no longer there (newly removed features)
            HashSet<String> originalFeatures = new HashSet<>();
            // The old names are snapshotted before the list is replaced so the diff can be
            // computed afterwards.
            originalFeatures.addAll(features);
            features.clear();
            features.addAll(newList);

            // Fold in newly added features.
            if (null != extraFeatures) {
                // Extras are added and exclusions removed again on every commit, the same way as
                // on load, so the server list alone never overrides them.
                features.addAll(extraFeatures);
            }

            // Remove excluded features
            if (null != excludedFeatures) {
                features.removeAll(excludedFeatures);
            }

            // Saved before listeners run, so a listener that reads storage sees the new set.
            saveFeatures();
            // Now, let's look for removed and added features.
            for (String s : features) {
                if (!originalFeatures.contains(s)) {
                    // This feature was added.
                    for (FeatureManagerListener listener : listeners) {
                        // Listeners get the same callback for an addition and a removal and must
                        // call isActive() to tell which.
                        listener.onFeatureChanged(s);
                    }
                }
            }

            for (String s : originalFeatures) {
                if (!features.contains(s)) {
                    // Feature was removed
                    for (FeatureManagerListener listener : listeners) {
                        listener.onFeatureChanged(s);
                    }
                }
            }
        }
    }



    // IFeatureManager
    @Override
    public synchronized void initialize(Context context, List<String> extraFeatures, List<String> excludedFeatures) {
        // Must run before any commit or save, because preferences stays null until here.
        preferences = context.getSharedPreferences(FEATURES_PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.extraFeatures = extraFeatures;
        this.excludedFeatures = excludedFeatures;
        loadFeatures();
        initialized = true;
    }

    @Override
    public synchronized void register(FeatureManagerListener listener) {
        listeners.add(listener);
    }

    public final void loadFeatures() {
        try {
            String loadedFeatures = preferences.getString(FEATURES_PREFERENCES_FIELD_KEY, "");
            features.clear();
            // An empty stored value splits into one empty-string entry, and the trailing newline
            // written by save produces no extra entry.
            Collections.addAll(features, loadedFeatures.split("\\n"));

            // Fold in newly added features.
            if (null != extraFeatures) {
                features.addAll(extraFeatures);
            }

            // Remove excluded features
            if (null != excludedFeatures) {
                features.removeAll(excludedFeatures);
            }
        } catch (Exception e) {
            // A failure is logged only, so the list may be left cleared or half filled.
            Log.e(TAG, "loadFeaturesFromCache exception: " + e);
        }
    }

    public final void saveFeatures() {
        try {
            StringBuilder builder = new StringBuilder();
            for (String feature : features) {
                builder.append(feature);
                // Every name is followed by a newline, which is why names must not contain one.
                builder.append('\n');
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(FEATURES_PREFERENCES_FIELD_KEY, builder.toString());
            // apply() writes to disk asynchronously, so a save can be lost if the process dies
            // right away.
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "saveFeaturesToCache exception: " + e);
        }
    }
}
