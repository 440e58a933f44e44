/*
 * Immutable value wrapping a non-null list of performance metrics; equality, hashing and the
 * string form depend only on that list, and the accessor carries the serialized name data.
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.log.data.WFLogRequestBodyData;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

public abstract class PerformanceLogRequestValue extends WFLogRequestBodyData.LogPerformanceRequest {
    public final List<WFPerformanceMetric> payload;

    public PerformanceLogRequestValue(final List<WFPerformanceMetric> payload) {
        // A null payload is rejected with NullPointerException, so the other methods use the list
        // without null checks.
        if (payload != null) {
            this.payload = payload;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any LogPerformanceRequest with an equal payload list is equal, whatever its concrete
        // class.
        if (o instanceof WFLogRequestBodyData.LogPerformanceRequest) {
            return this.payload.equals(((WFLogRequestBodyData.LogPerformanceRequest)o).payload());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.payload.hashCode() ^ 0xF4243;
    }

    @Override
    @SerializedName("data")
    public List<WFPerformanceMetric> payload() {
        return this.payload;
    }

    @Override
    public String toString() {
        final StringBuilder newBuilderWith = CommonUtils.newBuilderWith("LogPerformanceRequest{payload=");
        newBuilderWith.append(this.payload);
        newBuilderWith.append("}");
        return newBuilderWith.toString();
    }
}
