/*
 * Declares the AutoValue shape for store banner data. The result holds a list under data_v2, and
 * each item carries a tab, a subtab, a priority, optional package and product identifiers, a
 * show_to_no_ads flag and an image name. The @SerializedName annotations name the JSON keys. Each
 * static typeAdapter method returns the matching AutoValue_ GsonTypeAdapter, built with the given
 * Gson.
 */
package com.meldelix.words2.store.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class StoreBannerDataResult {

  @SerializedName("data_v2")
  public abstract List<StoreBannerData> storeBannerData();

  public static TypeAdapter<StoreBannerDataResult> typeAdapter(Gson gson) {
    return new AutoValue_StoreBannerDataResult.GsonTypeAdapter(gson);
  }

  @AutoValue
  public static abstract class StoreBannerData {
    @SerializedName("store_tab")
    public abstract String storeTab();

    @SerializedName("priority")
    public abstract int priority();

    @Nullable
    @SerializedName("package_identifier")
    public abstract String packageIdentifier();

    @Nullable
    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    /**
     * Image data is declared only under the en key; no other locale key exists for banners.
     */
    @SerializedName("en")
    public abstract LanguageData languageData();

    @SerializedName("store_subtab")
    public abstract String storeSubTab();

    @SerializedName("show_to_no_ads")
    public abstract boolean showToNoAds();

    @AutoValue
    public static abstract class LanguageData {
      @SerializedName("image_name")
      public abstract String imageName();

      public static TypeAdapter<LanguageData> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData.GsonTypeAdapter(gson);
      }
    }

    /**
     * Returns a new adapter on each call, constructed with the caller's Gson.
     */
    public static TypeAdapter<StoreBannerData> typeAdapter(Gson gson) {
      return new AutoValue_StoreBannerDataResult_StoreBannerData.GsonTypeAdapter(gson);
    }

  }

}
