/*
 * Immutable product value generated by AutoValue, which supplies equals, hashCode and toString. It
 * is read from JSON through a Gson type adapter whose keys are product_identifier, product_type
 * and quantity.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
@SuppressWarnings({"JavaDoc"})
public abstract class Product {

    public static TypeAdapter<Product> typeAdapter(Gson gson) {
        return new AutoValue_Product.GsonTypeAdapter(gson);
    }

    // The generated constructor rejects null strings with a NullPointerException.
    public static Product create(String productType,
                                 String productIdentifier,
                                 int quantity) {
        return new AutoValue_Product(productType, productIdentifier, quantity);
    }

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("product_type")
    public abstract String productType();

    public abstract int quantity();

}
