/*
 * Defines a performance metric record of thirteen fields: session, version and phase strings, two
 * long memory counts, and nullable load time, sample count, frame time, OS and device details.
 * Instances come from builder(), whose concrete class is PerformanceMetricValue.Builder. JSON
 * conversion goes through typeAdapter, whose key names match the @SerializedName values here.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.PerformanceMetricValue;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class WFPerformanceMetric {

    @SerializedName("metric")
    public abstract String metric();

    @SerializedName("category")
    public abstract String category();

    @SerializedName("sessionId")
    public abstract String sessionId();

    @SerializedName("appVersion")
    public abstract String appVersion();

    @SerializedName("gamePhase")
    public abstract String gamePhase();

    /**
     * This value is primitive, so it always has a value; the JSON adapter falls back to its
     * default of 0 when the key is absent.
     */
    @SerializedName("memUsageMB")
    public abstract long memUsageMB();

    @SerializedName("deviceMemoryMB")
    public abstract long deviceMemoryMB();

    @SerializedName("loadTime")
    @Nullable
    public abstract String loadTime();

    @SerializedName("numberOfSamples")
    @Nullable
    public abstract Long numberOfSamples();

    @SerializedName("frameTime")
    @Nullable
    public abstract Long frameTime();

    @SerializedName("osVersion")
    @Nullable
    public abstract String osVersion();

    @SerializedName("deviceModel")
    @Nullable
    public abstract String deviceModel();

    @SerializedName("new_stack")
    public abstract String newStack();

    /**
     * Static helper method used to build WFPerformanceMetric in java.
     */
    public static Builder builder() {
        return new PerformanceMetricValue.Builder();
    }

    /**
     * Creates a TypeAdapter for gson for serialization and deserialization.
     */
    public static TypeAdapter<WFPerformanceMetric> typeAdapter(final Gson gson) {
        // Returns a fresh adapter with every default unset, so read gives null or 0 for missing
        // keys unless setters on the concrete adapter are called first.
        return new AutoValue_WFPerformanceMetric.GsonTypeAdapter(gson);
    }

    /**
     * Builder for the JSON pojo WFPerformanceMetric class.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder metric(String metric);

        public abstract Builder category(String category);

        public abstract Builder sessionId(String sessionId);

        public abstract Builder appVersion(String appVersion);

        public abstract Builder gamePhase(String gamePhase);

        public abstract Builder memUsageMB(long memUsageMB);

        public abstract Builder deviceMemoryMB(long deviceMemoryMB);

        public abstract Builder loadTime(@Nullable String loadTime);

        public abstract Builder numberOfSamples(@Nullable Long numberOfSamples);

        public abstract Builder frameTime(@Nullable Long frameTime);

        public abstract Builder osVersion(@Nullable String osVersion);

        public abstract Builder deviceModel(@Nullable String deviceModel);

        public abstract Builder newStack(String newStack);

        public abstract WFPerformanceMetric build();
    }

}
