/*
 * Server response to a grant: the reward package name and the granted products, each with a
 * quantity, type, identifier and update time. EconomyRepository turns each PackageProduct into a
 * domain Product and treats an empty product list as an error.
 */
package com.meldelix.words2.economy.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PackagesGrant {

  @SerializedName("reward_package")
  public abstract String rewardPackage();

  @SerializedName("package_products")
  public abstract List<PackageProduct> packageProducts();

  public static TypeAdapter<PackagesGrant> typeAdapter(Gson gson) {
    return new AutoValue_PackagesGrant.GsonTypeAdapter(gson);
  }

  /**
   * Nested model with its own generated Gson adapter, reached through typeAdapter like the outer
   * class.
   */
  @AutoValue
  public abstract static class PackageProduct {

    @SerializedName("quantity")
    public abstract int quantity();

    @SerializedName("updated_at")
    public abstract String updatedAt();

    @SerializedName("product_name")
    public abstract String productName();

    @SerializedName("product_type")
    public abstract String productType();

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    public static TypeAdapter<PackageProduct> typeAdapter(Gson gson) {
      return new AutoValue_PackagesGrant_PackageProduct.GsonTypeAdapter(gson);
    }
  }
}
