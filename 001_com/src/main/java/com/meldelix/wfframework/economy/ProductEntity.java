/*
 * One product inside a package as Gson reads it from JSON; ProductMapper turns it into a Product.
 */
package com.meldelix.wfframework.economy;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ProductEntity {

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("product_type")
    public abstract String productType();

    @SerializedName("quantity")
    public abstract int quantity();

    /**
     * Returns the AutoValue class's Gson adapter for these three fields.
     */
    public static TypeAdapter<ProductEntity> typeAdapter(Gson gson) {
        return new AutoValue_ProductEntity.GsonTypeAdapter(gson);
    }
}
