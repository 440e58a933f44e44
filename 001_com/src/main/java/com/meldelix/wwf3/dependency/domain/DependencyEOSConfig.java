/*
 * Builds, per task id, the list of preconditions described by an EOS optimization's variables.
 * initialize clears the map, looks up the optimization, parses each variable value as JSON and
 * turns each entry of its "data" array into a precondition through DependencyPreconditionFactory.
 * The map stays null until clear or initialize runs, so getPreconditions and getTaskIds need one
 * of them called first.
 */
package com.meldelix.wwf3.dependency.domain;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.eos.domain.Optimization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyEOSConfig {
    public EOSManager eosManager;
    public DependencyPreconditionFactory preconditionFactory;
    public Map<String, List<IDependencyPrecondition>> preconditionsByTask;

    @Inject
    public DependencyEOSConfig(EOSManager eosManager, DependencyPreconditionFactory preconditionFactory) {
        this.eosManager = eosManager;
        this.preconditionFactory = preconditionFactory;
    }

    @NonNull
    public final List<IDependencyPrecondition> createPreconditions(JsonArray preconditionsArray) {
        List<IDependencyPrecondition> preconditions = new ArrayList<>();

        for (int i = 0; i < preconditionsArray.size(); i++) {
            JsonObject preconditionArrayEntry = preconditionsArray.get(i).getAsJsonObject();
            IDependencyPrecondition precondition = preconditionFactory.createDependencyPrecondition(preconditionArrayEntry);

            // Entries the factory can't turn into a precondition are logged and dropped, so the
            // list can be shorter than the array or empty.
            if (precondition != null) {
                preconditions.add(precondition);
            } else {
                String message = String.format("Can't create precondition with data: %s", preconditionArrayEntry.toString());
                Log.w("DependencyEOSConfig", message);
            }
        }

        return preconditions;
    }

    public void clear() {
        this.preconditionsByTask = new HashMap<>();
    }

    @NonNull
    public List<IDependencyPrecondition> getPreconditions(String taskId) {
        // Returns null for an id absent from the map; ids are stored lower-cased, so callers must
        // pass that form.
        return this.preconditionsByTask.get(taskId);
    }

    @NonNull
    public Set<String> getTaskIds() {
        // A live view of the current map; a later clear or initialize swaps in a new map that this
        // view no longer tracks.
        return this.preconditionsByTask.keySet();
    }

    public boolean initialize() {
        clear();

        Optimization moveDependenciesEosOptimization = eosManager.getOptimization("wwf2_feature_surface_dependencies");

        if (moveDependenciesEosOptimization == null) {
            // Leaves the map empty and reports failure, which makes DependencyManager wait for a
            // later assignment event.
            return false;
        }

        Map<String, String> optimizationVariables = moveDependenciesEosOptimization.getVariables();

        JsonParser parser = new JsonParser();

        for (Map.Entry<String, String> entry : optimizationVariables.entrySet()) {
            // A variable "TaskA" whose value is {"data":[...]} is stored under "taska"; a value
            // without a "data" array adds no entry.
            String taskId = entry.getKey().toLowerCase(Locale.ENGLISH);
            String preconditionsJsonString = entry.getValue();

            try {
                JsonObject taskPreconditionsJsonObject = parser.parse(preconditionsJsonString).getAsJsonObject();
                JsonArray preconditionArray = taskPreconditionsJsonObject.getAsJsonArray("data");

                if (preconditionArray != null) {
                    List<IDependencyPrecondition> preconditions = createPreconditions(preconditionArray);
                    this.preconditionsByTask.put(taskId, preconditions);
                }
            } catch (JsonParseException ex) {
                // A malformed value skips only that task; initialize still returns true.
                Log.w("DependencyEOSConfig", ex);
            }
        }

        return true;
    }
}
