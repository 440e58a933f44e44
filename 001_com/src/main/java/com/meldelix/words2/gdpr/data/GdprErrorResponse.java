/*
 * Declares the GDPR error value type: nullable message and ref and a primitive account id.
 * typeAdapter hands Gson the generated adapter, which reads the keys message, meldelix_account_id
 * and ref.
 */
package com.meldelix.words2.gdpr.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class GdprErrorResponse {

    public static TypeAdapter<GdprErrorResponse> typeAdapter(Gson gson) {
        return new AutoValue_GdprErrorResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("message")
    public abstract String message();
    @SerializedName("meldelix_account_id")
    public abstract long meldelixAccountId();
    @Nullable
    @SerializedName("ref")
    public abstract String ref();

}
