/*
 * Immutable value holding the JSON log entries sent together in one request. create builds the
 * concrete instance, and typeAdapter supplies the Gson adapter that writes it as {"data": [...]}.
 */
package com.meldelix.words2.log.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class WFBatchedLogRequestBody {

    public static TypeAdapter<WFBatchedLogRequestBody> typeAdapter(final Gson gson) {
        return new AutoValue_WFBatchedLogRequestBody.GsonTypeAdapter(gson);
    }

    public static WFBatchedLogRequestBody create(List<JsonObject> data) {
        return new AutoValue_WFBatchedLogRequestBody(data);
    }

    /**
     * ZLogManager fills this list, and each entry already carries its platform and timestamp
     * fields.
     */
    @SerializedName("data") public abstract List<JsonObject> data();

}
