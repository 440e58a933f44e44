package com.chartboost.heliumsdk.impl;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.log.data.WFBatchedLogRequestBody;
import java.util.List;

/**
 * Value holder for a batched log request body; data is required.
 */
public abstract class BatchedLogRequestBodyValue extends WFBatchedLogRequestBody {
    public final List<JsonObject> data;

    public BatchedLogRequestBodyValue(final List<JsonObject> data) {
        // Null is rejected here, so equals, hashCode and toString use data without checks.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    @SerializedName("data")
    public List<JsonObject> data() {
        return this.data;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any WFBatchedLogRequestBody with equal data is equal, whatever its class; hashCode
        // likewise depends on data alone.
        if (o instanceof WFBatchedLogRequestBody) {
            final WFBatchedLogRequestBody that = (WFBatchedLogRequestBody) o;
            return this.data.equals(that.data());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.data.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("WFBatchedLogRequestBody{data=").append(this.data).append("}").toString();
    }
}
