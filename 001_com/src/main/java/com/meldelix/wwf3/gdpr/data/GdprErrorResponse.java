/*
 * AutoValue model of a GDPR error body: optional message and ref plus an account id, each bound to
 * a snake_case JSON key.
 */
package com.meldelix.wwf3.gdpr.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class GdprErrorResponse {

    @SerializedName("message")
    @Nullable
    public abstract String message();

    /**
     * Primitive long, so it can never be null; missing or null values take the adapter default.
     */
    @SerializedName("meldelix_account_id")
    public abstract long meldelixAccountId();

    @SerializedName("ref")
    @Nullable
    public abstract String ref();

    /**
     * Gson uses this adapter; an absent meldelix_account_id reads as 0.
     */
    public static TypeAdapter<GdprErrorResponse> typeAdapter(Gson gson) {
        return new AutoValue_GdprErrorResponse.GsonTypeAdapter(gson);
    }
}
