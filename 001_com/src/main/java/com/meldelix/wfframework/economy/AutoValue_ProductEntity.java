/*
 * Concrete product entity with a Gson adapter that maps productType, productIdentifier and
 * quantity to the keys product_type, product_identifier and quantity. The constructor forwards its
 * three values unchanged to ProductEntityBase. Reading starts from settable defaults, replaces
 * each field whose key appears and skips other keys; writing emits all three keys in that order,
 * or JSON null for a null entity.
 */
package com.meldelix.wfframework.economy;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

final class AutoValue_ProductEntity extends ProductEntityBase {
  AutoValue_ProductEntity(
      final String productType,
      final String productIdentifier,
      final int quantity) {
    super(
      productType,
      productIdentifier,
      quantity);
  }

    public final static class GsonTypeAdapter
        extends TypeAdapter<ProductEntity> {

      /**
       * Defaults for keys absent from the JSON: null for both strings and 0 for quantity.
       */
      private String defaultProductType = null;
      private String defaultProductIdentifier = null;
      private int defaultQuantity = 0;

      private final TypeAdapter<String> productTypeAdapter;
      private final TypeAdapter<String> productIdentifierAdapter;
      private final TypeAdapter<Integer> quantityAdapter;

      public GsonTypeAdapter(Gson gson) {
        this.productTypeAdapter = gson.getAdapter(String.class);
        this.productIdentifierAdapter = gson.getAdapter(String.class);
        this.quantityAdapter = gson.getAdapter(Integer.class);
      }

      public final AutoValue_ProductEntity.GsonTypeAdapter setDefaultProductType(
          String defaultProductType) {
        this.defaultProductType = defaultProductType;
        return this;
      }

      public final AutoValue_ProductEntity.GsonTypeAdapter setDefaultProductIdentifier(
          String defaultProductIdentifier) {
        this.defaultProductIdentifier = defaultProductIdentifier;
        return this;
      }

      /**
       * Changes the quantity used when the key is absent and returns this so setters can be
       * chained.
       */
      public final AutoValue_ProductEntity.GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
        return this;
      }

      @Override
      public final void write(JsonWriter jsonWriter,ProductEntity object) throws IOException {
        // A null product is written as JSON null, which read turns back into null.
        if (object == null) {
          jsonWriter.nullValue();
        } else {
          jsonWriter.beginObject();
          jsonWriter.name("product_type");
          productTypeAdapter.write(jsonWriter, object.productType());
          jsonWriter.name("product_identifier");
          productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
          jsonWriter.name("quantity");
          quantityAdapter.write(jsonWriter, object.quantity());
          jsonWriter.endObject();
        }
      }

      @Override
      public final ProductEntity read(JsonReader jsonReader) throws IOException {
        // Consumes a JSON null and returns null instead of an entity.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        String productType = defaultProductType;
        String productIdentifier = defaultProductIdentifier;
        int quantity = defaultQuantity;
        while (jsonReader.hasNext()) {
          switch (jsonReader.nextName()) {
            case "product_type":
              productType = productTypeAdapter.read(jsonReader);
              continue;
            case "product_identifier":
              productIdentifier = productIdentifierAdapter.read(jsonReader);
              continue;
            case "quantity":
              // The Integer is unboxed into an int, so a JSON null quantity throws
              // NullPointerException, while a missing key keeps the default, e.g.
              // {"product_type":"x"} gives quantity 0.
              quantity = quantityAdapter.read(jsonReader);
              continue;
            default:
              // Skips the whole value of any key not listed above, so extra fields are ignored.
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        // productType and productIdentifier are both strings, so swapping them here would compile
        // yet mix the fields.
        return new AutoValue_ProductEntity(
          productType,
          productIdentifier,
          quantity);
      }
    }
}
