/*
 * Groups request body types for the logging endpoints. Its one nested value type,
 * LogPerformanceRequest, wraps a list of performance metrics. That list serializes under the JSON
 * key "data", and its Gson adapter comes from typeAdapter.
 */
package com.meldelix.words2.log.data;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

public class WFLogRequestBodyData {

    @AutoValue
    public static abstract class LogPerformanceRequest {
        /**
         * SerializedName maps this accessor to "data", the same key the adapter writes.
         */
        @SerializedName("data") public abstract List<WFPerformanceMetric> payload();

        public static TypeAdapter<LogPerformanceRequest> typeAdapter(final Gson gson) {
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest.GsonTypeAdapter(gson);
        }

        /**
         * payload is marked non-null; WFLogProvider passes its metrics list straight in.
         */
        public static LogPerformanceRequest create(@NonNull final List<WFPerformanceMetric> payload) {
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(payload);
        }
    }

}
