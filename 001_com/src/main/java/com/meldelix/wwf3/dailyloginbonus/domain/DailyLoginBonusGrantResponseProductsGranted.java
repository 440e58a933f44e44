/*
 * Describes one granted coin product: its id, quantity, product identifier and an optional badge.
 * It is built from JSON by its generated Gson adapter.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.badge.data.BadgesSyncResult;

@AutoValue
public abstract class DailyLoginBonusGrantResponseProductsGranted {
    @SerializedName("id") public abstract long id();
    @SerializedName("quantity") public abstract int quantity();
    @SerializedName("product_identifier") public abstract String productIdentifier();
    /**
     * The JSON key is badge_json, but the accessor name is different, and the value may be null
     * when no badge came with the product.
     */
    @SerializedName("badge_json") @Nullable public abstract BadgesSyncResult.BadgeSyncResult badgeGranted();

    public static TypeAdapter<DailyLoginBonusGrantResponseProductsGranted> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusGrantResponseProductsGranted.GsonTypeAdapter(gson);
    }
}
