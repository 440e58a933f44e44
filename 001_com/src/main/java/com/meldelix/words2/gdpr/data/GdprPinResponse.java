/*
 * Declares the GDPR pin reply: a status code, nullable error text under the key error_date, and a
 * nested data object holding app id, player id and a nullable pin. Each level has a typeAdapter
 * method returning its generated Gson adapter. The outer adapter gets the data adapter from the
 * Gson instance instead of calling the nested typeAdapter directly.
 */
package com.meldelix.words2.gdpr.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class GdprPinResponse {

    public static TypeAdapter<GdprPinResponse> typeAdapter(Gson gson) {
        return new AutoValue_GdprPinResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("status_code")
    public abstract int statusCode();
    @Nullable
    @SerializedName("error_date")
    public abstract String errorData();
    @SerializedName("data")
    public abstract GdprPinResponseData data();


    @AutoValue
    public abstract static class GdprPinResponseData {

        public static TypeAdapter<GdprPinResponseData> typeAdapter(Gson gson) {
            return new AutoValue_GdprPinResponse_GdprPinResponseData.GsonTypeAdapter(gson);
        }

        @SerializedName("app_id")
        public abstract long appId();
        @SerializedName("player_id")
        public abstract long playerId();
        @Nullable
        @SerializedName("pin")
        public abstract String pin();
    }
}
