package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A completed milestone as reported by sync. Its id is what acknowledgeXPromoReward sends back as
 * milestone_id.
 */
public abstract class WFXPromoSyncResult$XPromoCompletedMilestoneSyncResult {
    @SerializedName(value = "caption")
    public abstract String caption();
    
    @SerializedName(value = "title")
    public abstract String title();
    
    @SerializedName(value = "rewards_caption")
    public abstract String rewardCaption();
    
    @SerializedName(value = "rewards_title")
    public abstract String rewardTitle();
    
    @SerializedName(value = "id")
    public abstract long milestoneId();
    
    @SerializedName(value = "game_id")
    public abstract long gameId();
    
    @SerializedName(value = "incentive_type")
    public abstract String incentiveType();
    
    /**
     * A primitive int, so an absent value reads as 0.
     */
    @SerializedName(value = "incentive_value")
    public abstract int incentiveValue();
    
    public static TypeAdapter<WFXPromoSyncResult$XPromoCompletedMilestoneSyncResult> typeAdapter(final Gson gson) {
        return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult$GsonTypeAdapter(gson);
    }
}
