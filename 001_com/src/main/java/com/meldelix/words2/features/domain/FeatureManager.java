/*
 * Keeps a process-wide set of enabled feature names backed by SharedPreferences. initialize must
 * run first. It opens the ZMFeatures preferences file, reads the newline-separated list stored
 * under the key features, then adds the forced names and strips the removed ones; until it has
 * run, isActive reports every feature as off. commitFeatures replaces the list when the incoming
 * names differ, applies the same forced and removed adjustments, writes the result back and tells
 * each registered listener about every name that appeared or disappeared. Every public method is
 * synchronized on the instance, so listener callbacks run while that lock is held.
 */
package com.meldelix.words2.features.domain;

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

@Singleton
public class FeatureManager implements IFeatureManager {
    private static final String TAG = FeatureManager.class.getSimpleName();

    /**
     * Kept from initialize and reapplied on every commit, so forced names stay on and removed
     * names stay off whatever list is committed.
     */
    private List<String> forcedFeatures = null;
    private List<String> removedFeatures = null;

    private boolean initialized;
    private List<String> features;
    private SharedPreferences preferences;

    /**
     * A HashSet, so registering the same listener twice keeps one entry and notification order is
     * not defined.
     */
    private Set<FeatureManagerListener> listeners;

    /*
    * Constructors
    * */

    @Inject
    FeatureManager() {
        preferences = null;
        initialized = false;
        features = new ArrayList<String>();
        listeners = new HashSet<FeatureManagerListener>();
    }

    /*
    * Interface IFeatureManager implementation
    * */

    public synchronized void initialize(Context context, List<String> forcedFeatures, List<String> removedFeatures) {
        preferences = context.getSharedPreferences("ZMFeatures", Context.MODE_PRIVATE);

        this.forcedFeatures = forcedFeatures;
        this.removedFeatures = removedFeatures;
        try {
            String featureNamesString = preferences.getString("features", "");
            features.clear();
            // String.split drops trailing empty strings, so the saved form "a\nb\n" reads back as
            // [a, b].
            Collections.addAll(features, featureNamesString.split("\\n"));

            if (this.forcedFeatures != null) {
                features.addAll(this.forcedFeatures);
            }
            if (this.removedFeatures != null) {
                features.removeAll(this.removedFeatures);
            }
        } catch (Exception e) {
            Log.e(TAG, "loadFeaturesFromCache exception: " + e);
        }

        initialized = true;
    }

    public synchronized void commitFeatures(List<String> list) {
        // Differing sizes mean changed. With equal sizes, the union of both lists is larger than
        // features only when list holds a name that features lacks; for example features [a, b]
        // and list [b, c] give the union {a, b, c}, size 3 against 2, so the lists count as
        // changed.
        boolean changed = (list.size() != features.size());

        if (!changed)
        {
            Set<String> preloadListSet;
            preloadListSet = new HashSet<String>();

            for (String feature : list) {
                preloadListSet.add(feature);
            }

            for (String feature : features) {
                preloadListSet.add(feature);
            }

            changed = (preloadListSet.size() != features.size());
        }

        // The check compares against the stored, already adjusted list. With forced x stored as
        // [a, x], committing [a] counts as a change, rebuilds [a, x], saves it and notifies
        // nobody.
        if (changed) {
            // Snapshot of the old names taken before features is cleared, used by the added and
            // removed diffs below.
            Set<String> oldFeatures = new HashSet<String>();
            oldFeatures.addAll(features);

            features.clear();
            features.addAll(list);

            if (this.forcedFeatures != null) {
                features.addAll(this.forcedFeatures);
            }
            if (this.removedFeatures != null) {
                features.removeAll(this.removedFeatures);
            }

            // Saved before listeners run. If initialize has not run, preferences is null, and the
            // resulting exception is caught and logged in saveFeaturesToCache, so only the
            // in-memory list changes.
            saveFeaturesToCache();

            // Names that are newly present fire first, then names that are no longer present;
            // listeners receive only the name, not whether it was turned on or off.
            for (String feature : features) {
                if (!oldFeatures.contains(feature)) {
                    for (FeatureManagerListener listener : listeners) {
                        listener.onFeatureChanged(feature);
                    }
                }
            }

            for (String feature : oldFeatures) {
                if (!features.contains(feature)) {
                    for (FeatureManagerListener listener : listeners) {
                        listener.onFeatureChanged(feature);
                    }
                }
            }
        }
    }

    /**
     * Checks if the current user is a part of this test
     * will always return false if the FeatureManager is not initialized.
     * @return boolean for if the current user is a part of this test.  If conditions are not met then it
     * will return false.
     */

    public synchronized boolean isActive(String featureName) {
        if (!initialized) {
            return false;
        }
        return features.contains(featureName);
    }

    public synchronized void register(FeatureManagerListener featureListener) {
        listeners.add(featureListener);
    }

    /**
     * Writes one name per line with a trailing newline, the format initialize reads back; apply
     * stores the value asynchronously.
     */
    private void saveFeaturesToCache() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (String feature : features) {
                stringBuilder.append(feature);
                stringBuilder.append('\n');
            }

            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("features", stringBuilder.toString());
            editor.apply();

        } catch (Exception e) {
            Log.e(TAG, "saveFeaturesToCache exception: " + e);
        }
    }
}
