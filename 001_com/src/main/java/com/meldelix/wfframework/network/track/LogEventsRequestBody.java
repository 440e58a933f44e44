/*
 * Carries a batch of stat events, each a key-value map, serialized under "stats_batch" as given.
 */
package com.meldelix.wfframework.network.track;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LogEventsRequestBody {
    @SerializedName("stats_batch")
    List<Map<String, Object>> statsBatch;

    public LogEventsRequestBody(List<Map<String, Object>> statsBatch) {
        this.statsBatch = statsBatch;
    }
}
