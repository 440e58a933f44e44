package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.ActivateMilestoneRequestBuilder;

/**
 * Body of the PUT to milestone/activate. The milestone is picked by name, not by id.
 */
public abstract class XPromoRequestBodyData$ActivateMilestoneRequest {
    @SerializedName(value = "user_id")
    public abstract Long userId();
    
    @SerializedName(value = "game_id")
    public abstract Long gameId();
    
    @SerializedName(value = "milestone_name")
    public abstract String milestoneName();
    
    @SerializedName(value = "xpromo_game")
    public abstract String gameName();
    
    public static XPromoRequestBodyData$ActivateMilestoneRequest$Builder builder() {
        // Returns the builder class from another package that implements these setters.
        return new ActivateMilestoneRequestBuilder();
    }
    
    public static TypeAdapter<XPromoRequestBodyData$ActivateMilestoneRequest> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest$GsonTypeAdapter(gson);
    }
}
