/*
 * Reads the EOS optimization wwf2_feature_surface_dependencies and turns each of its variables
 * into a list of preconditions for the task named by the lowercased variable key. Each variable
 * value is a JSON object whose "data" array holds precondition objects, and
 * DependencyPreconditionFactory builds them. DependencyManager calls initialize first, then
 * getTaskIds and getPreconditions, and calls clear when it resets.
 */
package com.meldelix.words2.dependency.domain;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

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

    private static final String TAG = DependencyEOSConfig.class.getSimpleName();

    private EOSManager eosManager;

    private DependencyPreconditionFactory preconditionFactory;

    /**
     * Keyed by lowercased task id. clear() replaces this map instead of emptying it, so a key set
     * handed out earlier stays tied to the old map.
     */
    private Map<String, List<IDependencyPrecondition>> taskPreconditions;

    @Inject
    public DependencyEOSConfig(EOSManager eosManager,
                               DependencyPreconditionFactory preconditionFactory) {
        this.eosManager = eosManager;
        this.preconditionFactory = preconditionFactory;
    }

    public boolean initialize() {
        clear();
        // Without this optimization nothing is loaded and the method returns false, which
        // DependencyManager treats as not yet initialized.
        final Optimization eosOpt = eosManager.getOptimization("wwf2_feature_surface_dependencies");
        if (eosOpt != null) {
            for (Map.Entry<String, String> entry : eosOpt.getVariables().entrySet()) {
                // Keys are lowercased, so a variable named Task_B is stored as task_b, and lookups
                // must use lowercase ids.
                final String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                final String value = entry.getValue();
                try {
                    JsonObject configObj = new JsonParser().parse(value).getAsJsonObject();
                    JsonArray configArr = configObj.getAsJsonArray("data");
                    if (configArr != null) {
                        List<IDependencyPrecondition> preconditions =
                                new ArrayList<>();
                        for (int i = 0; i < configArr.size(); i++) {
                            JsonObject preconditionData = configArr.get(i).getAsJsonObject();
                            IDependencyPrecondition precondition =
                                    preconditionFactory.createDependencyPrecondition(preconditionData);
                            if (precondition != null) {
                                preconditions.add(precondition);
                            } else {
                                // An unknown type or a failed build drops only that entry, with a
                                // warning, and the task keeps its other preconditions.
                                Log.w(TAG, String.format("Can't create precondition with data: %s", preconditionData.toString()));
                            }
                        }
                        // The list is stored even when empty, and DependencyManager then treats
                        // the task as having no preconditions and marks it Ready.
                        taskPreconditions.put(key, preconditions);
                    }
                } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                    // A value that is not an object, a "data" that is not an array, or an element
                    // that is not an object drops this whole task before it is stored, and the
                    // other variables are still read.
                    Log.w(TAG, e);
                }
            }
            // Returns true whenever the optimization exists, even if no task could be parsed.
            return true;
        }
        return false;
    }

    @NonNull
    public Set<String> getTaskIds() {
        return taskPreconditions.keySet();
    }

    @NonNull
    public List<IDependencyPrecondition> getPreconditions(@NonNull String taskId) {
        return taskPreconditions.get(taskId);
    }

    public void clear() {
        taskPreconditions = new HashMap<>();
    }
}
