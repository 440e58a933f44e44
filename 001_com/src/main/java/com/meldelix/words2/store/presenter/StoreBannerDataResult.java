package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the banner feed. The list comes from the "data" JSON key.
 */
public abstract class StoreBannerDataResult {
    @SerializedName("data")
    public abstract List<StoreBannerDataResult$StoreBannerData> storeBannerData();

    /**
     * Generated AutoValue adapter. It must be registered with Gson for parsing to work.
     */
    public static TypeAdapter<StoreBannerDataResult> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult$GsonTypeAdapter(gson);
    }
}
