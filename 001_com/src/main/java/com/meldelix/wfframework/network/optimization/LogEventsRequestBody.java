/*
 * Builds the body for logging optimization events by sending the shared identity fields and
 * attributes together with the caller's event list under "events".
 */
package com.meldelix.wfframework.network.optimization;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LogEventsRequestBody extends OptimizationsRequestBody {
    @SerializedName("events")
    List<OptimizationProvider.Event> events;

    public LogEventsRequestBody(int appId, int clientId, int snId, long zid, long userId, List<OptimizationProvider.Event> events, Map<String, Object> attributes) {
        super(appId, clientId, snId, zid, userId, attributes);

        // The list is kept by reference, so later changes to it show up when the body is
        // serialized.
        this.events = events;
    }

}
