package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that creates a user without credentials, for this device and locale.
 */
public class CreateWithNoCredsRequestBody {
    @SerializedName("device_id")
    public final String deviceId;
    @SerializedName("locale")
    public final String locale;

    /**
     * Neither value is checked. Gson leaves a null field out of the JSON by default.
     */
    public CreateWithNoCredsRequestBody(String deviceId, String locale) {
        this.deviceId = deviceId;
        this.locale = locale;
    }
}
