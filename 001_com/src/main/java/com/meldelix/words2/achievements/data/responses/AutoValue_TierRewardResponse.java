/*
 * Handles a tier's reward block as TierRewardResponse, made of an optional claimable id and an
 * optional list of coin products. The nested adapter writes these under "claimable_id" and
 * "coin_products_granted" and reads the same keys. It fills either one from a per-instance default
 * when it is missing or null in the JSON. Each list element goes through the adapter Gson returns
 * for CoinProductResponse.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_TierRewardResponse;

import java.io.IOException;
import java.util.List;

public final class AutoValue_TierRewardResponse extends $AutoValue_TierRewardResponse {

    public AutoValue_TierRewardResponse(@Nullable final Long claimableId, @Nullable final List<CoinProductResponse> coinProducts) {
        super(claimableId, coinProducts);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TierRewardResponse> {
        private final TypeAdapter<Long> claimableIdAdapter;
        private final TypeAdapter<List<CoinProductResponse>> coinProductsAdapter;
        /**
         * Both defaults start at null, so without setters a reward with neither key has a null id
         * and a null list.
         */
        private Long claimableId = null;
        private List<CoinProductResponse> coinProducts = null;

        public GsonTypeAdapter(final Gson gson) {
            this.claimableIdAdapter = gson.getAdapter(Long.class);
            // The parameterized TypeToken carries the element type; the cast narrows the wildcard
            // result to the list adapter type.
            this.coinProductsAdapter = (TypeAdapter<List<CoinProductResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoinProductResponse.class));
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final TierRewardResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("claimable_id");
            this.claimableIdAdapter.write(jsonWriter, object.claimableId());
            // coinProducts goes out under "coin_products_granted", the key read maps back to it.
            jsonWriter.name("coin_products_granted");
            this.coinProductsAdapter.write(jsonWriter, object.coinProducts());
            jsonWriter.endObject();
        }

        @Override
        public final TierRewardResponse read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long _claimableId = this.claimableId;
            List<CoinProductResponse> _coinProducts = this.coinProducts;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is consumed and ignored. {"claimable_id": null,
                // "coin_products_granted": []} therefore keeps the default id and sets an empty
                // list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "claimable_id": {
                            // The id stays a boxed Long, so a value such as 9000000000 fits where
                            // an int would not.
                            _claimableId = this.claimableIdAdapter.read(jsonReader);
                            break;
                        }
                        case "coin_products_granted": {
                            _coinProducts = this.coinProductsAdapter.read(jsonReader);
                            break;
                        }
                        default: {
                            // An unknown key is skipped with its value so the next name is read
                            // correctly.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // A reward is built even when the object had no known keys; only a JSON null returns
            // null.
            return new AutoValue_TierRewardResponse(_claimableId, _coinProducts);
        }

        public final GsonTypeAdapter setDefaultClaimableId(@Nullable final Long _defaultClaimableId) {
            this.claimableId = _defaultClaimableId;
            return this;
        }

        /**
         * Chainable; a default set here applies to every later read on this adapter instance.
         */
        public final GsonTypeAdapter setDefaultCoinProducts(@Nullable final List<CoinProductResponse> _defaultCoinProducts) {
            this.coinProducts = _defaultCoinProducts;
            return this;
        }
    }
}
