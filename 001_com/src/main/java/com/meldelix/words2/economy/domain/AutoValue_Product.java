/*
 * Holds a product's type, identifier and quantity, and converts products to and from JSON objects
 * through the nested Gson type adapter. Writing emits the three fields under snake_case names.
 * Reading starts from configurable defaults, overwrites a field only when its key appears with a
 * non-null value, then builds a new product.
 */
package com.meldelix.words2.economy.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractProduct;

import java.io.IOException;

final class AutoValue_Product extends AbstractProduct {

  AutoValue_Product(String productType, String productIdentifier, int quantity) {
    super(productType, productIdentifier, quantity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Product> {
    private final TypeAdapter<String> productTypeAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    /**
     * These defaults seed read for any field that is missing from the JSON or given as null; they
     * start as null, null and 0 and change only through the setters below.
     */
    private String defaultProductType = null;
    private String defaultProductIdentifier = null;
    private int defaultQuantity = 0;

    public GsonTypeAdapter(Gson gson) {
      this.productTypeAdapter = gson.getAdapter(String.class);
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.quantityAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this adapter so the setters can be chained; a default affects only reads made after
     * it is set.
     */
    public final GsonTypeAdapter setDefaultProductType(String productType) {
      this.defaultProductType = productType;
      return this;
    }

    public final GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
      this.defaultProductIdentifier = productIdentifier;
      return this;
    }

    public final GsonTypeAdapter setDefaultQuantity(int quantity) {
      this.defaultQuantity = quantity;
      return this;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Product object) throws IOException {
      // A null product is written as a JSON null rather than an object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product_type");
      this.productTypeAdapter.write(jsonWriter, object.productType());
      jsonWriter.name("product_identifier");
      this.productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
      jsonWriter.name("quantity");
      this.quantityAdapter.write(jsonWriter, object.quantity());
      jsonWriter.endObject();
    }

    @Override
    public final Product read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String productType = this.defaultProductType;
      String productIdentifier = this.defaultProductIdentifier;
      int quantity = this.defaultQuantity;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping the null here keeps the default for that field; a null quantity read as an
        // Integer would otherwise fail when unboxed into int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "product_type": {
            productType = this.productTypeAdapter.read(jsonReader);
            break;
          }
          case "product_identifier": {
            productIdentifier = this.productIdentifierAdapter.read(jsonReader);
            break;
          }
          case "quantity": {
            quantity = this.quantityAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the unknown value so the reader lands on the next name; for
            // example {"product_type":"x","extra":1} yields type x with the default identifier and
            // quantity.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Product(productType, productIdentifier, quantity);
    }
  }
}
