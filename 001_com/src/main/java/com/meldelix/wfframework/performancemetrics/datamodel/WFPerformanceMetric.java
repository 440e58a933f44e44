/*
 * Abstract value type for one performance record: eleven accessors, each tied to a JSON key by
 * SerializedName, plus static entry points for the Gson adapter and for a builder. Instances come
 * from builder(), whose concrete class is PerformanceMetricBuilder, or from the adapter's read
 * when parsing JSON.
 */
package com.meldelix.wfframework.performancemetrics.datamodel;


/**
 * Models data that we can send up for performance testing.
 */
public abstract class WFPerformanceMetric {

    @com.google.gson.annotations.SerializedName("metric")
    public abstract String metric();

    @com.google.gson.annotations.SerializedName("category")
    public abstract String category();

    @com.google.gson.annotations.SerializedName("sessionId")
    public abstract String sessionId();

    @com.google.gson.annotations.SerializedName("appVersion")
    public abstract String appVersion();

    @com.google.gson.annotations.SerializedName("gamePhase")
    public abstract String gamePhase();

    /**
     * Primitive, so it is never null; the Gson adapter reads it as 0 when the key is missing and
     * no default was set.
     */
    @com.google.gson.annotations.SerializedName("memUsageMB")
    public abstract long memUsageMB();

    /**
     * The fields from here down are Nullable. The manager sets loadTime only on timer records, and
     * frameTime and numberOfSamples only on frame records.
     */
    @android.support.annotation.Nullable
    @com.google.gson.annotations.SerializedName("loadTime")
    public abstract String loadTime();

    @android.support.annotation.Nullable
    @com.google.gson.annotations.SerializedName("numberOfSamples")
    public abstract Long numberOfSamples();

    @android.support.annotation.Nullable
    @com.google.gson.annotations.SerializedName("frameTime")
    public abstract Long frameTime();

    @android.support.annotation.Nullable
    @com.google.gson.annotations.SerializedName("osVersion")
    public abstract String osVersion();

    @android.support.annotation.Nullable
    @com.google.gson.annotations.SerializedName("deviceModel")
    public abstract String deviceModel();

    /**
     * Returns a fresh adapter on every call, with no defaults until its setters are used.
     */
    public static com.google.gson.TypeAdapter<WFPerformanceMetric> typeAdapter(com.google.gson.Gson gson) {
        return new AutoValue_WFPerformanceMetric.GsonTypeAdapter(gson);
    }

    public static WFPerformanceMetric.Builder builder() {
        return new PerformanceMetricBuilder();
    }

    /**
     * Each setter returns the builder for chaining, and build produces the finished record.
     */
    public static abstract class Builder {
        public abstract Builder metric(String metric);

        public abstract Builder category(String category);

        public abstract Builder sessionId(String sessionId);

        public abstract Builder appVersion(String appVersion);

        public abstract Builder gamePhase(String gamePhase);

        public abstract Builder memUsageMB(long memUsageMB);

        public abstract Builder loadTime(String loadTime);

        public abstract Builder numberOfSamples(Long numberOfSamples);

        public abstract Builder frameTime(Long frameTime);

        public abstract Builder osVersion(String osVersion);

        public abstract Builder deviceModel(String deviceModel);

        public abstract WFPerformanceMetric build();
    }
}
