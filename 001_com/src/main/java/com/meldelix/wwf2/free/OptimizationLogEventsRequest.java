package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.optimization.OptimizationsRequestBody;
import com.meldelix.wwf3.eos.data.OptimizationProvider;

import java.util.List;
import java.util.Map;

/**
 * Body of the optimization event log request: the user's identity, the environment and the events.
 */
public class OptimizationLogEventsRequest extends OptimizationsRequestBody {
    @SerializedName("environment")
    String environment;

    @SerializedName("events")
    List<OptimizationProvider.Event> events;

    public OptimizationLogEventsRequest(int appId, int clientId, int snId, long zid, long userId, String environment,
                                        List<OptimizationProvider.Event> events, Map<String, Object> attributes) {
        super(appId, clientId, snId, zid, userId, attributes);
        this.environment = environment;
        this.events = events;
    }
}
