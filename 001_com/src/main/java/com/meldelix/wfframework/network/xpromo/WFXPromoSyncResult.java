/*
 * Describes the JSON response of the sync call as abstract value types. Each exposes a static
 * typeAdapter that returns a generated AutoValue_ adapter. The top level holds two lists: cell
 * details under "ui_touchpoints" and completed milestones under "completed_milestones". Each cell
 * detail in turn holds a list of link entries and a list of Long values under "profiles".
 * @SerializedName gives the JSON key for each annotated accessor.
 */
package com.meldelix.wfframework.network.xpromo;

import android.support.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class WFXPromoSyncResult {

  @SerializedName("ui_touchpoints")
  public abstract List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails();

  @SerializedName("completed_milestones")
  public abstract List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults();

  /**
   * Takes the Gson instance so the generated adapter can obtain adapters for nested types such as
   * these lists, as the SyncDataRequest adapter does for its list.
   */
  public static TypeAdapter<WFXPromoSyncResult> typeAdapter(Gson gson) {
    return new AutoValue_WFXPromoSyncResult.GsonTypeAdapter(gson);
  }

    /**
     * One entry of a cell's "links" list: package name, deep link and platform, all as strings.
     */
    public abstract static class XPromoLinkSyncResult {
        /**
         * The accessor keeps the snake_case spelling of its key, unlike the camelCase accessors
         * elsewhere in this file.
         */
        @SerializedName(value = "package_name")
        public abstract String package_name();
    
        @SerializedName(value = "cta_deep_link")
        public abstract String ctaDeepLink();
    
        public abstract String platform();
    
        public static TypeAdapter<WFXPromoSyncResult.XPromoLinkSyncResult> typeAdapter(final Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult.GsonTypeAdapter(gson);
        }
    }

    public abstract static class XPromoCompletedMilestoneSyncResult {
        @SerializedName(value = "caption")
        public abstract String caption();
    
        @SerializedName(value = "title")
        public abstract String title();
    
        @SerializedName(value = "rewards_caption")
        public abstract String rewardCaption();
    
        @SerializedName(value = "rewards_title")
        public abstract String rewardTitle();
    
        /**
         * Both ids here are primitive long, while XPromoCellDetailSyncResult.gameId below is an
         * int.
         */
        @SerializedName(value = "id")
        public abstract long milestoneId();
    
        @SerializedName(value = "game_id")
        public abstract long gameId();
    
        @SerializedName(value = "incentive_type")
        public abstract String incentiveType();
    
        /**
         * A primitive int, so the accessor can never return null, unlike the String fields around
         * it.
         */
        @SerializedName(value = "incentive_value")
        public abstract int incentiveValue();
    
        public static TypeAdapter<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> typeAdapter(final Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter(gson);
        }
    }

    /**
     * One entry of the "ui_touchpoints" list; the accessor names differ from the keys, for example
     * milestoneName reads "name" and gameName reads "xpromo_game".
     */
    public abstract static class XPromoCellDetailSyncResult {
        @SerializedName(value = "name")
        public abstract String milestoneName();
    
        /**
         * An int, whereas game_id in completed milestones is a long, so a game id above the int
         * range fits there but not here.
         */
        @SerializedName(value = "game_id")
        public abstract int gameId();
    
        @SerializedName(value = "xpromo_game")
        public abstract String gameName();
    
        @SerializedName(value = "cell_type")
        public abstract String cellType();
    
        @SerializedName(value = "actionable")
        public abstract boolean isActionable();
    
        public abstract String caption();
    
        public abstract String title();
    
        @SerializedName(value = "links")
        @NonNull
        public abstract List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks();
    
        @SerializedName(value = "icon_url")
        public abstract String iconUrl();
    
        /**
         * Holds Long values read from "profiles", not image data.
         */
        @SerializedName(value = "profiles")
        public abstract List<Long> fbProfilePics();
    
        public static TypeAdapter<WFXPromoSyncResult.XPromoCellDetailSyncResult> typeAdapter(final Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter(gson);
        }
    }
}
