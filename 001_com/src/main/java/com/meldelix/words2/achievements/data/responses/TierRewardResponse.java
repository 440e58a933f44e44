/*
 * Immutable value type for the rewards of one tier: an optional claimable id and an optional list
 * of granted coin products. It is read from JSON through the generated Gson adapter or built with
 * the Builder.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.TierRewardResponseBuilders;

import java.util.List;

@AutoValue
public abstract class TierRewardResponse {
    @SerializedName("claimable_id")
    @Nullable
    public abstract Long claimableId();

    @SerializedName("coin_products_granted")
    @Nullable
    public abstract List<CoinProductResponse> coinProducts();

    public static TypeAdapter<TierRewardResponse> typeAdapter(Gson gson) {
        return new AutoValue_TierRewardResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new TierRewardResponseBuilders.Builder();
    }

    public abstract static class Builder {
        public abstract Builder claimableId(Long claimableId);

        public abstract Builder coinProducts(List<CoinProductResponse> coinProducts);

        public abstract TierRewardResponse build();
    }

}
