/*
 * Immutable value type for a performance metric record, paired with a Builder that collects fields
 * one at a time. Builder setters reject null for required strings at once, and build() then checks
 * that every required field was set before it creates AutoValue_WFPerformanceMetric. The required
 * fields are metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB and
 * newStack, and the other five may be null. Accessors carry SerializedName names, equals accepts
 * any WFPerformanceMetric, and hashCode and toString cover all thirteen fields.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.performancemetrics.domain.AutoValue_WFPerformanceMetric;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.Objects;

public abstract class PerformanceMetricValue extends WFPerformanceMetric {
    public final String metric;
    public final String category;
    public final String sessionId;
    public final String appVersion;
    public final String gamePhase;
    /**
     * Stored as primitives, so once constructed they always hold a number, unlike the boxed Long
     * fields in the Builder.
     */
    public final long memUsageMB;
    public final long deviceMemoryMB;
    public final String loadTime;
    /**
     * The optional values start here and may be null; equals and hashCode handle that null case
     * explicitly.
     */
    public final Long numberOfSamples;
    public final Long frameTime;
    public final String osVersion;
    public final String deviceModel;
    public final String newStack;

    /**
     * Mutable collector. Every setter returns this for chaining, and each field stays null until
     * its setter runs, which is how build() tells what is missing.
     */
    public static class Builder extends WFPerformanceMetric.Builder {
        public String metric;
        public String category;
        public String sessionId;
        public String appVersion;
        public String gamePhase;
        /**
         * These are boxed Long so that null can mean "not yet set", even though their setters take
         * a primitive long.
         */
        public Long memUsageMB;
        public Long deviceMemoryMB;
        public String loadTime;
        public Long numberOfSamples;
        public Long frameTime;
        public String osVersion;
        public String deviceModel;
        public String newStack;

        @Override
        public WFPerformanceMetric.Builder appVersion(String appVersion) {
            // Required strings fail fast here with NullPointerException, instead of only being
            // caught later at build().
            Objects.requireNonNull(appVersion, "Null appVersion");
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public WFPerformanceMetric build() {
            // Collects the name of each unset required field, leading space included, into one
            // message. For example, with only category and newStack unset, missing becomes "
            // category newStack" and the exception reads "Missing required properties: category
            // newStack".
            String missing = metric == null ? " metric" : "";
            if (category == null) {
                missing = CommonUtils.concatPlain(missing, " category");
            }
            if (sessionId == null) {
                missing = CommonUtils.concatPlain(missing, " sessionId");
            }
            if (appVersion == null) {
                missing = CommonUtils.concatPlain(missing, " appVersion");
            }
            if (gamePhase == null) {
                missing = CommonUtils.concatPlain(missing, " gamePhase");
            }
            if (memUsageMB == null) {
                missing = CommonUtils.concatPlain(missing, " memUsageMB");
            }
            if (deviceMemoryMB == null) {
                missing = CommonUtils.concatPlain(missing, " deviceMemoryMB");
            }
            if (newStack == null) {
                missing = CommonUtils.concatPlain(missing, " newStack");
            }
            // Optional fields are not checked, so loadTime, numberOfSamples, frameTime, osVersion
            // and deviceModel may still be null at this point.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
            }
            return new AutoValue_WFPerformanceMetric(metric, category, sessionId, appVersion, gamePhase, memUsageMB,
                    deviceMemoryMB, loadTime, numberOfSamples, frameTime, osVersion, deviceModel, newStack);
        }

        @Override
        public WFPerformanceMetric.Builder category(String category) {
            Objects.requireNonNull(category, "Null category");
            this.category = category;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder deviceMemoryMB(long deviceMemoryMB) {
            // Autoboxes the value to Long; there is no null case here because the parameter is
            // primitive.
            this.deviceMemoryMB = deviceMemoryMB;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder deviceModel(String deviceModel) {
            // This field is optional, so unlike the required setters there is no null check.
            this.deviceModel = deviceModel;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder frameTime(Long frameTime) {
            this.frameTime = frameTime;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder gamePhase(String gamePhase) {
            Objects.requireNonNull(gamePhase, "Null gamePhase");
            this.gamePhase = gamePhase;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder loadTime(String loadTime) {
            this.loadTime = loadTime;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder memUsageMB(long memUsageMB) {
            this.memUsageMB = memUsageMB;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder metric(String metric) {
            Objects.requireNonNull(metric, "Null metric");
            this.metric = metric;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder newStack(String newStack) {
            Objects.requireNonNull(newStack, "Null newStack");
            this.newStack = newStack;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder numberOfSamples(Long numberOfSamples) {
            this.numberOfSamples = numberOfSamples;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        @Override
        public WFPerformanceMetric.Builder sessionId(String sessionId) {
            Objects.requireNonNull(sessionId, "Null sessionId");
            this.sessionId = sessionId;
            return this;
        }
    }

    /**
     * Repeats the null checks on the required strings, so calls that bypass the Builder still
     * cannot store null there. Primitives need no check, and the optional values are stored as
     * given.
     */
    public PerformanceMetricValue(String metric, String category, String sessionId, String appVersion,
            String gamePhase, long memUsageMB, long deviceMemoryMB, @Nullable String loadTime,
            @Nullable Long numberOfSamples, @Nullable Long frameTime, @Nullable String osVersion,
            @Nullable String deviceModel, String newStack) {
        Objects.requireNonNull(metric, "Null metric");
        this.metric = metric;
        Objects.requireNonNull(category, "Null category");
        this.category = category;
        Objects.requireNonNull(sessionId, "Null sessionId");
        this.sessionId = sessionId;
        Objects.requireNonNull(appVersion, "Null appVersion");
        this.appVersion = appVersion;
        Objects.requireNonNull(gamePhase, "Null gamePhase");
        this.gamePhase = gamePhase;
        this.memUsageMB = memUsageMB;
        this.deviceMemoryMB = deviceMemoryMB;
        this.loadTime = loadTime;
        this.numberOfSamples = numberOfSamples;
        this.frameTime = frameTime;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        Objects.requireNonNull(newStack, "Null newStack");
        this.newStack = newStack;
    }

    @Override
    @SerializedName("appVersion")
    public String appVersion() {
        return appVersion;
    }

    @Override
    @SerializedName("category")
    public String category() {
        return category;
    }

    @Override
    @SerializedName("deviceMemoryMB")
    public long deviceMemoryMB() {
        return deviceMemoryMB;
    }

    @Override
    @SerializedName("deviceModel")
    @Nullable
    public String deviceModel() {
        return deviceModel;
    }

    /**
     * Compares by value against any WFPerformanceMetric, reading the other side through its
     * accessors. Required fields use equals or ==, and nullable ones match only when both are null
     * or both are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WFPerformanceMetric) {
            WFPerformanceMetric that = (WFPerformanceMetric) o;
            return metric.equals(that.metric())
                    && category.equals(that.category())
                    && sessionId.equals(that.sessionId())
                    && appVersion.equals(that.appVersion())
                    && gamePhase.equals(that.gamePhase())
                    && memUsageMB == that.memUsageMB()
                    && deviceMemoryMB == that.deviceMemoryMB()
                    && (loadTime == null ? that.loadTime() == null : loadTime.equals(that.loadTime()))
                    && (numberOfSamples == null ? that.numberOfSamples() == null
                            : numberOfSamples.equals(that.numberOfSamples()))
                    && (frameTime == null ? that.frameTime() == null : frameTime.equals(that.frameTime()))
                    && (osVersion == null ? that.osVersion() == null : osVersion.equals(that.osVersion()))
                    && (deviceModel == null ? that.deviceModel() == null : deviceModel.equals(that.deviceModel()))
                    && newStack.equals(that.newStack());
        }
        return false;
    }

    @Override
    @SerializedName("frameTime")
    @Nullable
    public Long frameTime() {
        return frameTime;
    }

    @Override
    @SerializedName("gamePhase")
    public String gamePhase() {
        return gamePhase;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor over all fields in the same order as equals, with 1000003 as the
        // multiplier. Int overflow simply wraps, and null fields contribute 0.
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
        // Folds a long into an int by xoring its high and low halves: 0x1_0000_0002 gives 1 ^
        // 0x1_0000_0002 = 0x1_0000_0003, which the cast turns into 3.
        h ^= (int) ((memUsageMB >>> 32) ^ memUsageMB);
        h *= 1000003;
        h ^= (int) ((deviceMemoryMB >>> 32) ^ deviceMemoryMB);
        h *= 1000003;
        h ^= (loadTime == null) ? 0 : loadTime.hashCode();
        h *= 1000003;
        h ^= (numberOfSamples == null) ? 0 : numberOfSamples.hashCode();
        h *= 1000003;
        h ^= (frameTime == null) ? 0 : frameTime.hashCode();
        h *= 1000003;
        h ^= (osVersion == null) ? 0 : osVersion.hashCode();
        h *= 1000003;
        h ^= (deviceModel == null) ? 0 : deviceModel.hashCode();
        h *= 1000003;
        h ^= newStack.hashCode();
        return h;
    }

    @Override
    @SerializedName("loadTime")
    @Nullable
    public String loadTime() {
        return loadTime;
    }

    @Override
    @SerializedName("memUsageMB")
    public long memUsageMB() {
        return memUsageMB;
    }

    @Override
    @SerializedName("metric")
    public String metric() {
        return metric;
    }

    /**
     * Serialized under "new_stack"; this is the one SerializedName that differs from its
     * accessor's name.
     */
    @Override
    @SerializedName("new_stack")
    public String newStack() {
        return newStack;
    }

    @Override
    @SerializedName("numberOfSamples")
    @Nullable
    public Long numberOfSamples() {
        return numberOfSamples;
    }

    @Override
    @SerializedName("osVersion")
    @Nullable
    public String osVersion() {
        return osVersion;
    }

    @Override
    @SerializedName("sessionId")
    public String sessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        // Produces "WFPerformanceMetric{metric=..., ..., newStack=...}", with the final newStack
        // value and the closing brace added through appendTwoStringsToString.
        return CommonUtils.appendTwoStringsToString(CommonUtils.newBuilderWith("WFPerformanceMetric{metric=")
                .append(metric).append(", category=").append(category)
                .append(", sessionId=").append(sessionId).append(", appVersion=").append(appVersion)
                .append(", gamePhase=").append(gamePhase)
                .append(", memUsageMB=").append(memUsageMB).append(", deviceMemoryMB=").append(deviceMemoryMB)
                .append(", loadTime=").append(loadTime).append(", numberOfSamples=").append(numberOfSamples)
                .append(", frameTime=").append(frameTime)
                .append(", osVersion=").append(osVersion).append(", deviceModel=").append(deviceModel)
                .append(", newStack="), newStack, "}");
    }
}
