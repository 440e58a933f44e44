/*
 * An immutable grant response built from JSON through a generated Gson adapter. It holds the user
 * id, coin adjustment and balance, an update time kept as text, and a nested data object.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DailyLoginBonusGrantResponse {
    @SerializedName("user_id") public abstract long userId();
    @SerializedName("coin_adjustment") public abstract int coinAdjustment();
    @SerializedName("coin_balance") public abstract int coinBalance();
    @SerializedName("updated_at") public abstract String updatedAt();
    @SerializedName("data")public abstract DailyLoginBonusGrantResponseData data();

    public static TypeAdapter<DailyLoginBonusGrantResponse> typeAdapter(Gson gson) {
        // Register this with Gson so the abstract type can be read, since it has no public
        // constructor.
        return new AutoValue_DailyLoginBonusGrantResponse.GsonTypeAdapter(gson);
    }
}
