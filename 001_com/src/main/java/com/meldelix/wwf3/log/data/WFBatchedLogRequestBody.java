/*
 * Value type for a batched log upload whose only field, a list of JSON objects, serializes under
 * "data". create builds the concrete value class, and typeAdapter gives Gson its custom adapter.
 */
package com.meldelix.wwf3.log.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class WFBatchedLogRequestBody {
    @SerializedName("data")
    public abstract List<JsonObject> data();

    public static WFBatchedLogRequestBody create(final List<JsonObject> data) {
        return new AutoValue_WFBatchedLogRequestBody(data);
    }

    public static TypeAdapter<WFBatchedLogRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_WFBatchedLogRequestBody.GsonTypeAdapter(gson);
    }
}
