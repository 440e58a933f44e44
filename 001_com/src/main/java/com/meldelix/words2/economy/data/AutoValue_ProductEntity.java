/*
 * Converts a product line, made of a type string, an identifier string and an integer quantity, to
 * and from JSON under "product_type", "product_identifier" and "quantity". The nested adapter
 * always writes all three keys. It reads by seeding each value from adapter-held defaults,
 * replacing a value only for a present non-null key and skipping any other key.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_ProductEntity;

import java.io.IOException;

/**
 * Product type built by read; it forwards its three values to the superclass.
 */
final class AutoValue_ProductEntity extends $AutoValue_ProductEntity {

  AutoValue_ProductEntity(
      String productType,
      String productIdentifier,
      int quantity) {
    // The two String arguments must stay in this order both here and in read, since swapping them
    // would still compile.
    super(productType, productIdentifier, quantity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProductEntity> {

    private final TypeAdapter<String> productTypeAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    /**
     * With stock defaults, a missing or null "quantity" reads as 0 and missing strings read as
     * null.
     */
    private String defaultProductType = null;
    private String defaultProductIdentifier = null;
    private int defaultQuantity = 0;

    public GsonTypeAdapter(Gson gson) {
      this.productTypeAdapter = gson.getAdapter(String.class);
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.quantityAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public final void write(JsonWriter writer, ProductEntity object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("product_type");
      productTypeAdapter.write(writer, object.productType());
      writer.name("product_identifier");
      productIdentifierAdapter.write(writer, object.productIdentifier());
      writer.name("quantity");
      quantityAdapter.write(writer, object.quantity());
      writer.endObject();
    }

    @Override
    public final ProductEntity read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String productType = defaultProductType;
      String productIdentifier = defaultProductIdentifier;
      int quantity = defaultQuantity;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Ignoring explicit nulls keeps the default and prevents a null Integer from being unboxed
        // into the int quantity, which would throw.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "product_type": {
            productType = productTypeAdapter.read(reader);
            break;
          }
          case "product_identifier": {
            productIdentifier = productIdentifierAdapter.read(reader);
            break;
          }
          case "quantity": {
            quantity = quantityAdapter.read(reader);
            break;
          }
          // Extra keys are skipped with their values.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_ProductEntity(
          productType,
          productIdentifier,
          quantity);
    }

    /**
     * Setters change the fallback for every later read on this adapter and return it for chaining.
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
  }

}
