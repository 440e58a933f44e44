/*
 * Immutable value type for one coin product entry in a JSON response. Gson reads
 * product_identifier, quantity and product_type through the generated type adapter, and the
 * abstract Builder lets code assemble instances by hand.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.CoinProductResponseBuilders;

@AutoValue
public abstract class CoinProductResponse {
    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("quantity")
    public abstract long quantity();

    @SerializedName("product_type")
    public abstract String productType();

    /**
     * The returned adapter is the generated AutoValue one, built around the given Gson instance.
     */
    public static TypeAdapter<CoinProductResponse> typeAdapter(Gson gson) {
        return new AutoValue_CoinProductResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // The concrete builder comes from CoinProductResponseBuilders rather than from a nested
        // generated class.
        return new CoinProductResponseBuilders.Builder();
    }

    public abstract static class Builder {
        public abstract Builder productIdentifier(String productIdentifier);

        public abstract Builder quantity(long quantity);

        public abstract Builder productType(String productType);

        public abstract CoinProductResponse build();
    }

}
