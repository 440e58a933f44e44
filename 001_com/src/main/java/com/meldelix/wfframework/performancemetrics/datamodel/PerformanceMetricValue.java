package com.meldelix.wfframework.performancemetrics.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's parent of AutoValue_WFPerformanceMetric: the fields of WFPerformanceMetric, with equals, hashCode and toString.
 */
abstract class PerformanceMetricValue extends WFPerformanceMetric {

    private final String metric;
    private final String category;
    private final String sessionId;
    private final String appVersion;
    private final String gamePhase;
    /**
     * memUsageMB is a primitive, while numberOfSamples and frameTime stay boxed Long. The boxed
     * fields need null checks and equals instead of ==.
     */
    private final long memUsageMB;
    private final String loadTime;
    private final Long numberOfSamples;
    private final Long frameTime;
    private final String osVersion;
    private final String deviceModel;

    /**
     * Each reference argument is null-checked in declaration order, and the first null throws with
     * its name. memUsageMB, being primitive, is the only unchecked argument.
     */
    PerformanceMetricValue(String metric, String category, String sessionId, String appVersion, String gamePhase, long memUsageMB, String loadTime, Long numberOfSamples, Long frameTime, String osVersion, String deviceModel) {
        if (metric == null) {
            throw new NullPointerException("Null metric");
        }
        this.metric = metric;
        if (category == null) {
            throw new NullPointerException("Null category");
        }
        this.category = category;
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        }
        this.sessionId = sessionId;
        if (appVersion == null) {
            throw new NullPointerException("Null appVersion");
        }
        this.appVersion = appVersion;
        if (gamePhase == null) {
            throw new NullPointerException("Null gamePhase");
        }
        this.gamePhase = gamePhase;
        this.memUsageMB = memUsageMB;
        if (loadTime == null) {
            throw new NullPointerException("Null loadTime");
        }
        this.loadTime = loadTime;
        if (numberOfSamples == null) {
            throw new NullPointerException("Null numberOfSamples");
        }
        this.numberOfSamples = numberOfSamples;
        if (frameTime == null) {
            throw new NullPointerException("Null frameTime");
        }
        this.frameTime = frameTime;
        if (osVersion == null) {
            throw new NullPointerException("Null osVersion");
        }
        this.osVersion = osVersion;
        if (deviceModel == null) {
            throw new NullPointerException("Null deviceModel");
        }
        this.deviceModel = deviceModel;
    }

    @Override
    public String metric() {
        return metric;
    }

    @Override
    public String category() {
        return category;
    }

    @Override
    public String sessionId() {
        return sessionId;
    }

    @Override
    public String appVersion() {
        return appVersion;
    }

    @Override
    public String gamePhase() {
        return gamePhase;
    }

    @Override
    public long memUsageMB() {
        return memUsageMB;
    }

    @Override
    public String loadTime() {
        return loadTime;
    }

    @Override
    public Long numberOfSamples() {
        return numberOfSamples;
    }

    @Override
    public Long frameTime() {
        return frameTime;
    }

    @Override
    public String osVersion() {
        return osVersion;
    }

    @Override
    public String deviceModel() {
        return deviceModel;
    }

    @Override
    public String toString() {
        // Strings are printed unquoted and without escaping.
        return "WFPerformanceMetric{"
                + "metric=" + metric
                + ", category=" + category
                + ", sessionId=" + sessionId
                + ", appVersion=" + appVersion
                + ", gamePhase=" + gamePhase
                + ", memUsageMB=" + memUsageMB
                + ", loadTime=" + loadTime
                + ", numberOfSamples=" + numberOfSamples
                + ", frameTime=" + frameTime
                + ", osVersion=" + osVersion
                + ", deviceModel=" + deviceModel
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any WFPerformanceMetric with equal values matches. numberOfSamples and frameTime must
        // use Long.equals: == on boxed Long compares identity, which fails for equal values
        // outside the small cached range such as 1000.
        if (o instanceof WFPerformanceMetric) {
            WFPerformanceMetric that = (WFPerformanceMetric) o;
            return this.metric.equals(that.metric())
                    && this.category.equals(that.category())
                    && this.sessionId.equals(that.sessionId())
                    && this.appVersion.equals(that.appVersion())
                    && this.gamePhase.equals(that.gamePhase())
                    && this.memUsageMB == that.memUsageMB()
                    && this.loadTime.equals(that.loadTime())
                    && this.numberOfSamples.equals(that.numberOfSamples())
                    && this.frameTime.equals(that.frameTime())
                    && this.osVersion.equals(that.osVersion())
                    && this.deviceModel.equals(that.deviceModel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= metric.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        h *= 1000003;
        h ^= sessionId.hashCode();
        h *= 1000003;
        h ^= appVersion.hashCode();
        h *= 1000003;
        h ^= gamePhase.hashCode();
        h *= 1000003;
        // This folds the long as Long.hashCode does. For example, 512 MB has a zero high half, so
        // it contributes 512.
        h ^= (int) ((memUsageMB >>> 32) ^ memUsageMB);
        h *= 1000003;
        h ^= loadTime.hashCode();
        h *= 1000003;
        // Long.hashCode folds the same way, so boxed and primitive long fields hash alike.
        h ^= numberOfSamples.hashCode();
        h *= 1000003;
        h ^= frameTime.hashCode();
        h *= 1000003;
        h ^= osVersion.hashCode();
        h *= 1000003;
        h ^= deviceModel.hashCode();
        return h;
    }
}
