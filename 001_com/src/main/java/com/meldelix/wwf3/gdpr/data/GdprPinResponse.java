/*
 * AutoValue model of the PIN response: status code, optional error text and a nested data object
 * holding app id, player id and pin, each type supplying its own Gson adapter.
 */
package com.meldelix.wwf3.gdpr.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class GdprPinResponse {

    @SerializedName("status_code")
    public abstract int statusCode();

    /**
     * The key is error_date; AutoValue_GdprPinResponse reads and writes that same spelling.
     */
    @SerializedName("error_date")
    @Nullable
    public abstract String errorData();

    @SerializedName("data")
    public abstract GdprPinResponseData data();

    public static TypeAdapter<GdprPinResponse> typeAdapter(Gson gson) {
        return new AutoValue_GdprPinResponse.GsonTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class GdprPinResponseData {

        @SerializedName("app_id")
        public abstract long appId();

        @SerializedName("player_id")
        public abstract long playerId();

        @SerializedName("pin")
        @Nullable
        public abstract String pin();

        /**
         * Returns a new adapter instance on each call, so default setters on one never reach
         * another.
         */
        public static TypeAdapter<GdprPinResponseData> typeAdapter(Gson gson) {
            return new AutoValue_GdprPinResponse_GdprPinResponseData.GsonTypeAdapter(gson);
        }
    }
}
