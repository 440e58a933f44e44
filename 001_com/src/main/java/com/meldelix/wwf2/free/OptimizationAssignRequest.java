package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.optimization.Assignment;
import com.meldelix.wfframework.network.optimization.OptimizationsRequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Body of the optimization assignment request: the user's identity, the environment, and one
 * assignment entry per optimization asked for.
 */
public class OptimizationAssignRequest extends OptimizationsRequestBody {
    @SerializedName("environment")
    String environment;

    @SerializedName("assignments")
    List<Assignment> assignments = new ArrayList<>();

    public OptimizationAssignRequest(int appId, int clientId, int snId, long zid, long userId, String environment,
                                     List<String> optimizations, Map<String, Object> attributes) {
        super(appId, clientId, snId, zid, userId, attributes);
        this.environment = environment;
        for (String optimization : optimizations) {
            assignments.add(new Assignment(optimization));
        }
    }
}
