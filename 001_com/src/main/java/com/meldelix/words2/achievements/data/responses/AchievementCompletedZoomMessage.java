/*
 * Models the push message sent when an achievement tier is completed. It includes a nested rewards
 * block, which itself holds a list of coin product grants. Each level of nesting supplies its own
 * typeAdapter(), so a Gson set up with these adapters parses the whole structure from its JSON
 * keys.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import java.util.List;

@AutoValue
public abstract class AchievementCompletedZoomMessage implements ZoomMessage {
    /**
     * Matches an achievement's server id, and AchievementTierDatabaseModelMapper.mapZoom copies it
     * into the tier row.
     */
    @SerializedName("achievement_id")
    public abstract int achievementId();

    /**
     * Kept as the raw string from the JSON, which mapZoom stores unchanged as completedAt.
     */
    @SerializedName("completed_at")
    public abstract String completedDate();


    @SerializedName("index")
    public abstract int index();

    /**
     * mapZoom stores this as the tier's current score.
     */
    @SerializedName("score")
    public abstract int score();

    @SerializedName("rewards")
    public abstract Rewards rewards();

    @SerializedName("target_score")
    public abstract int targetScore();

    @Override
    public ZoomMessageType messageType() { return ZoomMessageType.ACHIEVEMENT_COMPLETED; }

    public static TypeAdapter<AchievementCompletedZoomMessage> typeAdapter(Gson gson) {
        return new AutoValue_AchievementCompletedZoomMessage.GsonTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class Rewards {
        @SerializedName("claimable_ids")
        public abstract List<Long> claimableIds();

        @SerializedName("score")
        public abstract int score();

        @SerializedName("coin_products_granted")
        public abstract List<CoinProducts> coinProducts();

        public static TypeAdapter<Rewards> typeAdapter(Gson gson) {
            return new AutoValue_AchievementCompletedZoomMessage_Rewards.GsonTypeAdapter(gson);
        }


        @AutoValue
        public abstract static class CoinProducts {
            @SerializedName("product_identifier")
            public abstract String productIdentifier();

            /**
             * Read into a long, so the JSON quantity is taken as a whole number.
             */
            @SerializedName("quantity")
            public abstract long rewardQuantity();

            @SerializedName("product_type")
            public abstract String productType();

            public static TypeAdapter<CoinProducts> typeAdapter(Gson gson) {
                return new AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts.GsonTypeAdapter(gson);
            }
        }
    }
}
