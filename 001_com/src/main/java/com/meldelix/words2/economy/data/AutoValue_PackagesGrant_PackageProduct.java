/*
 * Converts one granted product entry to and from JSON using the keys "quantity", "product_name",
 * "product_identifier", "product_type" and "updated_at". Write emits all five in that order. Read
 * starts each value from a default held by the adapter, replaces it only for keys present with a
 * non-null value, ignores other keys and then builds the entry. updatedAt is carried as a plain
 * string, so no date parsing or format check happens here.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_PackagesGrant_PackageProduct;

import java.io.IOException;

/**
 * Entry type built by read; it forwards its five values to the superclass unchanged.
 */
final class AutoValue_PackagesGrant_PackageProduct extends $AutoValue_PackagesGrant_PackageProduct {

  AutoValue_PackagesGrant_PackageProduct(
      int quantity,
      String productName,
      String productIdentifier,
      String productType,
      String updatedAt) {
    // Four arguments are Strings, so reordering them here or in read would still compile but swap
    // values.
    super(quantity, productName, productIdentifier, productType, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PackagesGrant.PackageProduct> {

    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<String> productNameAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<String> productTypeAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    /**
     * Stock defaults give a quantity of 0 and null strings for any key that is missing or null.
     */
    private int defaultQuantity = 0;
    private String defaultProductName = null;
    private String defaultProductIdentifier = null;
    private String defaultProductType = null;
    private String defaultUpdatedAt = null;

    public GsonTypeAdapter(Gson gson) {
      // quantity goes through the boxed Integer adapter, and read unboxes the result into an int.
      this.quantityAdapter = gson.getAdapter(Integer.class);
      this.productNameAdapter = gson.getAdapter(String.class);
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.productTypeAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter writer, PackagesGrant.PackageProduct object) throws IOException {
      // A null entry becomes a JSON null rather than an empty object.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("quantity");
      // The int quantity is boxed to Integer for the delegate.
      quantityAdapter.write(writer, object.quantity());
      writer.name("product_name");
      productNameAdapter.write(writer, object.productName());
      writer.name("product_identifier");
      productIdentifierAdapter.write(writer, object.productIdentifier());
      writer.name("product_type");
      productTypeAdapter.write(writer, object.productType());
      writer.name("updated_at");
      updatedAtAdapter.write(writer, object.updatedAt());
      writer.endObject();
    }

    @Override
    public final PackagesGrant.PackageProduct read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      int quantity = defaultQuantity;
      String productName = defaultProductName;
      String productIdentifier = defaultProductIdentifier;
      String productType = defaultProductType;
      String updatedAt = defaultUpdatedAt;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping nulls keeps the default and avoids unboxing a null Integer into quantity, which
        // would throw a NullPointerException; {"quantity": null} therefore gives quantity 0 under
        // stock defaults.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "quantity": {
            quantity = quantityAdapter.read(reader);
            break;
          }
          case "product_name": {
            productName = productNameAdapter.read(reader);
            break;
          }
          case "product_identifier": {
            productIdentifier = productIdentifierAdapter.read(reader);
            break;
          }
          case "product_type": {
            productType = productTypeAdapter.read(reader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(reader);
            break;
          }
          // Unknown keys are skipped along with their values.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // Missing keys reach the constructor as defaults, so an empty object {} produces an entry
      // with quantity 0 and four null strings under stock defaults.
      return new AutoValue_PackagesGrant_PackageProduct(
          quantity,
          productName,
          productIdentifier,
          productType,
          updatedAt);
    }

    /**
     * Each setter affects every later read by this adapter instance and returns it for chaining.
     */
    public final GsonTypeAdapter setDefaultQuantity(int quantity) {
      this.defaultQuantity = quantity;
      return this;
    }

    public final GsonTypeAdapter setDefaultProductName(String productName) {
      this.defaultProductName = productName;
      return this;
    }

    public final GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
      this.defaultProductIdentifier = productIdentifier;
      return this;
    }

    public final GsonTypeAdapter setDefaultProductType(String productType) {
      this.defaultProductType = productType;
      return this;
    }

    public final GsonTypeAdapter setDefaultUpdatedAt(String updatedAt) {
      this.defaultUpdatedAt = updatedAt;
      return this;
    }
  }

}
