/*
 * Models the inventory response read with Gson: a raw JSON object of inventory items under
 * "inventory_items" and a list of claimable items under "claimable_items". Each AutoValue class
 * exposes a typeAdapter so Gson maps the @SerializedName keys onto its accessors. Each claimable
 * item has an id and nests a Data object with product, achievement, package, claim type, sender,
 * recipient and coin product fields.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class InventoryItemsResult {

    @AutoValue
    public abstract static class ClaimableItemResult {

        @AutoValue
        public abstract static class Data {

            public static TypeAdapter<Data> typeAdapter(Gson gson) {
                return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data.GsonTypeAdapter(gson);
            }

            @SerializedName("product_id") public abstract long productId();
            @SerializedName("achievement_id") @Nullable public abstract Integer achievementId();
            @SerializedName("achievement_tier_index") @Nullable public abstract Integer achievementTierIndex();
            @SerializedName("package_identifier") public abstract String packageIdentifier();
            @SerializedName("claim_type") public abstract String claimType();
            @SerializedName("sender_id") @Nullable public abstract Long senderId();
            @SerializedName("recipient_id") @Nullable public abstract Long recipientId();
            @SerializedName("coin_products") @Nullable public abstract Map<String,Long> coinProducts();
        }


        public static TypeAdapter<ClaimableItemResult> typeAdapter(Gson gson) {
            return new AutoValue_InventoryItemsResult_ClaimableItemResult.GsonTypeAdapter(gson);
        }

        public abstract long id();
        public abstract Data data();
    }

    public static TypeAdapter<InventoryItemsResult> typeAdapter(Gson gson) {
        return new AutoValue_InventoryItemsResult.GsonTypeAdapter(gson);
    }

    /**
     * Kept as a raw JsonObject, so this class does not type the individual items and callers must
     * read them entry by entry.
     */
    @SerializedName("inventory_items") public abstract JsonObject inventoryItemsJson();
    @SerializedName("claimable_items") public abstract List<ClaimableItemResult> claimableItems();
}
