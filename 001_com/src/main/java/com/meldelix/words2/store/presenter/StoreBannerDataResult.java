/*
 * Gson-mapped shape of the store banner JSON. The top-level "data" array holds banner entries, and
 * each entry has tab, subtab, product identifier, priority, no-ads flag and a language block
 * holding an image name. Each abstract class exposes a static typeAdapter method that returns an
 * AutoValue-generated Gson adapter, which Gson uses to read that type.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class StoreBannerDataResult {
    /**
     * Maps the JSON key "data" to the list of banner entries.
     */
    @SerializedName("data")
    public abstract List<StoreBannerDataResult.StoreBannerData> storeBannerData();

    public static TypeAdapter<StoreBannerDataResult> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult$GsonTypeAdapter(gson);
    }

    public abstract static class StoreBannerData {
        @SerializedName("store_tab")
        public abstract String storeTab();
        @SerializedName("store_subtab")
        public abstract String storeSubTab();
        @SerializedName("product_identifier")
        public abstract String productIdentifier();
        @SerializedName("priority")
        public abstract int priority();
        @SerializedName("show_to_no_ads")
        public abstract boolean showToNoAds();
        /**
         * Only the "en" key is read for the language block, whatever the device language is.
         */
        @SerializedName("en")
        public abstract StoreBannerData.LanguageData languageData();

        public static TypeAdapter<StoreBannerData> typeAdapter(Gson gson) {
            return new AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(gson);
        }

        public abstract static class LanguageData {
            /**
             * The banner image name, which StoreBannerPresenter hands to its view holder.
             */
            @SerializedName("image_name")
            public abstract String imageName();

            public static TypeAdapter<LanguageData> typeAdapter(Gson gson) {
                return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(gson);
            }
        }
    }
}
