/*
 * Holds the nested data of a grant response: a timestamp, an optional reason and the list of coin
 * products granted. It is read through its generated Gson adapter.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DailyLoginBonusGrantResponseData {
    @SerializedName("timestamp") public abstract long timestamp();
    /**
     * This may be null when the JSON has no reason, unlike the other two fields, which are not
     * marked nullable.
     */
    @SerializedName("reason") @Nullable public abstract String reason();
    @SerializedName("coin_products_granted") public abstract List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted();

    public static TypeAdapter<DailyLoginBonusGrantResponseData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusGrantResponseData.GsonTypeAdapter(gson);
    }
}
