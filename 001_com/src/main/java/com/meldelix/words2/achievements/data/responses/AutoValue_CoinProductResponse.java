/*
 * Carries coin product entries between JSON and CoinProductResponse, mapping productIdentifier,
 * productType and quantity to "product_identifier", "product_type" and "quantity". The nested
 * adapter writes the three members in that order and reads them in any order. For each member that
 * is missing or null in the JSON, it keeps a default held on the adapter instance. The class and
 * its constructor are public, so code outside this package can create these values directly.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_CoinProductResponse;

import java.io.IOException;

public final class AutoValue_CoinProductResponse extends $AutoValue_CoinProductResponse {

    public AutoValue_CoinProductResponse(final String productIdentifier, final String productType, final long quantity) {
        super(productIdentifier, productType, quantity);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CoinProductResponse> {
        private final TypeAdapter<String> productIdentifierAdapter;
        private final TypeAdapter<String> productTypeAdapter;
        private final TypeAdapter<Long> quantityAdapter;
        private String productIdentifier = null;
        private String productType = null;
        /**
         * quantity is a primitive long, so its default is 0 rather than null, and a built value
         * can never lack a quantity.
         */
        private long quantity = 0;

        public GsonTypeAdapter(final Gson gson) {
            this.productIdentifierAdapter = gson.getAdapter(String.class);
            this.productTypeAdapter = gson.getAdapter(String.class);
            this.quantityAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final CoinProductResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("product_identifier");
            this.productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
            jsonWriter.name("product_type");
            this.productTypeAdapter.write(jsonWriter, object.productType());
            jsonWriter.name("quantity");
            // The long from quantity() is boxed to Long for the delegate adapter.
            this.quantityAdapter.write(jsonWriter, object.quantity());
            jsonWriter.endObject();
        }

        @Override
        public final CoinProductResponse read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String _productIdentifier = this.productIdentifier;
            String _productType = this.productType;
            long _quantity = this.quantity;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "product_identifier": {
                            _productIdentifier = this.productIdentifierAdapter.read(jsonReader);
                            break;
                        }
                        case "product_type": {
                            _productType = this.productTypeAdapter.read(jsonReader);
                            break;
                        }
                        case "quantity": {
                            // Unboxed with longValue, which is safe because nulls were consumed
                            // above. {"quantity": 250} gives 250, while a missing key or
                            // {"quantity": null} keeps the default, 0 unless setDefaultQuantity
                            // ran.
                            _quantity = this.quantityAdapter.read(jsonReader).longValue();
                            break;
                        }
                        default: {
                            // Extra keys are skipped together with their values, so added fields
                            // leave parsing intact.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Only a JSON null yields null; even {} builds a product holding the three defaults.
            return new AutoValue_CoinProductResponse(_productIdentifier, _productType, _quantity);
        }

        /**
         * Chainable; each setter changes the default for every read this adapter instance starts
         * afterward.
         */
        public final GsonTypeAdapter setDefaultProductIdentifier(final String _defaultProductId) {
            this.productIdentifier = _defaultProductId;
            return this;
        }

        public final GsonTypeAdapter setDefaultProductType(final String _defaultProductType) {
            this.productType = _defaultProductType;
            return this;
        }

        public final GsonTypeAdapter setDefaultQuantity(final long _defaultQuantity) {
            this.quantity = _defaultQuantity;
            return this;
        }
    }
}
