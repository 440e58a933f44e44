/*
 * Holder for log request body types. Its one nested type, LogPerformanceRequest, wraps a list of
 * performance metrics written under the JSON key "data". Its create and typeAdapter methods return
 * the concrete value class and its Gson adapter.
 */
package com.meldelix.wwf3.log.data;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

public class WFLogRequestBodyData {

    @AutoValue
    public abstract static class LogPerformanceRequest {
        @SerializedName("data")
        public abstract List<WFPerformanceMetric> payload();

        /**
         * Called by WFLogProvider.logPerformanceBatch; the list reaches the value object
         * unchanged.
         */
        public static LogPerformanceRequest create(@NonNull List<WFPerformanceMetric> metrics) {
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(metrics);
        }

        public static TypeAdapter<LogPerformanceRequest> typeAdapter(Gson gson) {
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest.GsonTypeAdapter(gson);
        }
    }
}
