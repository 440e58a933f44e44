package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Per-language banner assets. Only the image name is read.
 */
public abstract class StoreBannerDataResult$StoreBannerData$LanguageData {
    @SerializedName("image_name")
    public abstract String imageName();

    /**
     * Generated AutoValue adapter for the "image_name" field.
     */
    public static TypeAdapter<StoreBannerDataResult$StoreBannerData$LanguageData> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(gson);
    }
}
