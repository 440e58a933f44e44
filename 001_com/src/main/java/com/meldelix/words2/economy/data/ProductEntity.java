/*
 * One product inside a store package, holding its identifier, quantity and type, read by the Gson
 * adapter that AutoValue generates; PackageEntity.products holds a list of these.
 */
package com.meldelix.words2.economy.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ProductEntity {

  @SerializedName("product_identifier")
  public abstract String productIdentifier();

  @SerializedName("quantity")
  public abstract int quantity();

  @SerializedName("product_type")
  public abstract String productType();

  public static TypeAdapter<ProductEntity> typeAdapter(Gson gson) {
    return new AutoValue_ProductEntity.GsonTypeAdapter(gson);
  }
}
