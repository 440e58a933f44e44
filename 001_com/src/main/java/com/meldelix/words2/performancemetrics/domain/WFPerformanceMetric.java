/*
 * Immutable record of one performance measurement: identifying strings, memory figures in
 * megabytes, and optional timing and device details. Instances come from builder() or from the
 * Gson adapter returned by typeAdapter(). The @SerializedName keys match the names that adapter
 * reads and writes.
 */
package com.meldelix.words2.performancemetrics.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.$AutoValue_WFPerformanceMetric;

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
     * Primitive, so it always has a value and reads as the adapter's default, 0 unless set, when
     * the JSON lacks this key.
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

    /**
     * Serialized under the snake-case key new_stack, unlike the camel-case keys above.
     */
    @SerializedName("new_stack")
    public abstract String newStack();

    /**
     * Returns a new adapter with no defaults set, for Gson to use when converting this type.
     */
    public static TypeAdapter<WFPerformanceMetric> typeAdapter(Gson gson) {
        return new AutoValue_WFPerformanceMetric.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_WFPerformanceMetric.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder metric(String metric);

        public abstract Builder category(String category);

        public abstract Builder sessionId(String sessionId);

        public abstract Builder appVersion(String appVersion);

        public abstract Builder gamePhase(String gamePhase);

        public abstract Builder memUsageMB(long memUsageMB);

        /**
         * The argument is stored as deviceMemoryMB despite its parameter name.
         */
        public abstract Builder deviceMemoryMB(long totalDeviceMemory);

        public abstract Builder loadTime(String loadTime);

        public abstract Builder numberOfSamples(Long numberOfSamples);

        public abstract Builder frameTime(Long frameTime);

        public abstract Builder osVersion(String osVersion);

        public abstract Builder deviceModel(String deviceModel);

        public abstract Builder newStack(String newStack);

        public abstract WFPerformanceMetric build();
    }
}
