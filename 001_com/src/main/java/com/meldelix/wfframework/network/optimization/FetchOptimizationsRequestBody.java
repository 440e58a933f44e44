/*
 * Builds the body for fetching optimizations: the shared identity fields and attributes from the
 * base class, plus one assignment per requested experiment name.
 */
package com.meldelix.wfframework.network.optimization;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FetchOptimizationsRequestBody extends OptimizationsRequestBody {
    @SerializedName("assignments")
    List<Assignment> assignments = new ArrayList<>();

    public FetchOptimizationsRequestBody(int appId, int clientId, int snId, long zid, long userId, List<String> experiments, Map<String, Object> attributes) {
        super(appId, clientId, snId, zid, userId, attributes);

        // Loop through each experiment and create an assignment to be added to the list
        for (String experiment : experiments) {
            // Entries keep the list's order, a repeated name gives a repeated entry, and an empty
            // list sends an empty array.
            assignments.add(new Assignment(experiment));
        }
    }
}
