package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One banner entry. Its images are always read from the "en" key, whatever the device language.
 */
public abstract class StoreBannerDataResult$StoreBannerData {
    @SerializedName("store_tab")
    public abstract String storeTab();
    @SerializedName("store_subtab")
    public abstract String storeSubTab();
    @SerializedName("product_identifier")
    public abstract String productIdentifier();
    /**
     * This is an int. It is not used to order the banners in this code.
     */
    @SerializedName("priority")
    public abstract int priority();
    @SerializedName("show_to_no_ads")
    public abstract boolean showToNoAds();
    @SerializedName("en")
    public abstract StoreBannerDataResult$StoreBannerData$LanguageData languageData();

    /**
     * Generated AutoValue adapter.
     */
    public static TypeAdapter<StoreBannerDataResult$StoreBannerData> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(gson);
    }
}
