/*
 * Immutable network model of a store package, read and written by the Gson adapter that AutoValue
 * generates. Each accessor's JSON key comes from its SerializedName, and the accessors marked
 * Nullable may be missing or null. EconomyRepository saves lists of these as JSON in preferences
 * and maps them to domain Packages.
 */
package com.meldelix.words2.economy.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.mopub.common.VisibleForTesting;

import java.util.List;

@AutoValue
public abstract class PackageEntity {

  @SerializedName("coin_cost")
  public abstract long coinCost();

  @SerializedName("is_new")
  public abstract boolean isNew();

  @SerializedName("on_sale")
  public abstract boolean isOnSale();

  @SerializedName("package_name")
  public abstract String displayName();

  @Nullable
  @SerializedName("mtx_identifier")
  public abstract String mtxIdentifier();

  @SerializedName("package_products")
  public abstract List<ProductEntity> products();

  @SerializedName("package_identifier")
  public abstract String packageIdentifier();

  @Nullable
  @SerializedName("store_subtab")
  public abstract String subtab();

  @Nullable
  @SerializedName("store_tab")
  public abstract String tab();

  @SerializedName("store_priority")
  public abstract int storePriority();

  @Nullable
  @SerializedName("thumbnail_image")
  public abstract String thumbnailImage();

  @Nullable
  @SerializedName("usd_cost")
  public abstract String usdCost();

  /**
   * Gives Gson the generated adapter; the Gson instance passed in resolves nested types such as
   * ProductEntity.
   */
  public static TypeAdapter<PackageEntity> typeAdapter(Gson gson) {
    return new AutoValue_PackageEntity.GsonTypeAdapter(gson);
  }

  /**
   * Its parameter order differs from the generated constructor, which follows accessor declaration
   * order and so takes products right after mtxIdentifier.
   */
  @VisibleForTesting
  public static PackageEntity create(
      long coinCost,
      boolean isNew,
      boolean isOnSale,
      String displayName,
      @Nullable String mtxIdentifier,
      String packageIdentifier,
      @Nullable String subtab,
      @Nullable String tab,
      int storePriority,
      @Nullable String thumbnailImage,
      @Nullable String usdCost,
      List<ProductEntity> products) {
    return new AutoValue_PackageEntity(coinCost, isNew, isOnSale, displayName, mtxIdentifier, products,
        packageIdentifier, subtab, tab, storePriority, thumbnailImage, usdCost);
  }
}
