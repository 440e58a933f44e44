/*
 * Describes the sync response as immutable AutoValue classes that Gson reads. The top level holds
 * the completed_milestones and ui_touchpoints lists, and each nested class maps one kind of JSON
 * element. Every class exposes a static typeAdapter factory that returns its GsonTypeAdapter.
 * @SerializedName links each annotated getter to its JSON key.
 */
package com.meldelix.words2.xpromo.data;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class WFXPromoSyncResult {
    /**
     * Gson reaches these classes through the static typeAdapter methods, and each call returns a
     * new adapter instance.
     */
    public static TypeAdapter<WFXPromoSyncResult> typeAdapter(final Gson gson) {
        return new AutoValue_WFXPromoSyncResult.GsonTypeAdapter(gson);
    }

    @AutoValue
    public static abstract class XPromoCompletedMilestoneSyncResult {
        public static TypeAdapter<XPromoCompletedMilestoneSyncResult> typeAdapter(final Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter(gson);
        }

        /**
         * The milestone id arrives under the plain key id, not milestone_id.
         */
        @SerializedName("id")
        public abstract long milestoneId();

        @SerializedName("game_id")
        public abstract long gameId();

        @SerializedName("incentive_type")
        public abstract String incentiveType();

        @SerializedName("incentive_value")
        public abstract int incentiveValue();

        @SerializedName("title")
        public abstract String title();

        @SerializedName("caption")
        public abstract String caption();

        @SerializedName("rewards_title")
        public abstract String rewardTitle();

        @SerializedName("rewards_caption")
        public abstract String rewardCaption();
    }

    @SerializedName("completed_milestones")
    public abstract List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults();

    @AutoValue
    public static abstract class XPromoLinkSyncResult {
        public static TypeAdapter<XPromoLinkSyncResult> typeAdapter(final Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult.GsonTypeAdapter(gson);
        }
        /**
         * This getter keeps the snake_case JSON name package_name as its own method name.
         */
        @SerializedName("package_name")
        public abstract String package_name();

        @SerializedName("cta_deep_link")
        public abstract String ctaDeepLink();

        public abstract String platform();
    }

    @AutoValue
    public static abstract class XPromoCellDetailSyncResult {
        public static TypeAdapter<XPromoCellDetailSyncResult> typeAdapter(final Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter(gson);
        }

        @SerializedName("name")
        public abstract String milestoneName();

        @SerializedName("cell_type")
        public abstract String cellType();

        @SerializedName("xpromo_game")
        public abstract String gameName();

        /**
         * game_id is read as an int here but as a long in the completed-milestone class.
         */
        @SerializedName("game_id")
        public abstract int gameId();

        /**
         * profiles is read as a list of Long values.
         */
        @SerializedName("profiles")
        public abstract List<Long> fbProfilePics();

        public abstract String title();

        public abstract String caption();

        @SerializedName("icon_url")
        public abstract String iconUrl();

        @NonNull
        @SerializedName("links")
        public abstract List<XPromoLinkSyncResult> redirectLinks();

        /**
         * actionable maps to a primitive boolean, so this getter cannot return null.
         */
        @SerializedName("actionable")
        public abstract boolean isActionable();
    }

    @SerializedName("ui_touchpoints")
    public abstract List<XPromoCellDetailSyncResult> cellDetails();
}
