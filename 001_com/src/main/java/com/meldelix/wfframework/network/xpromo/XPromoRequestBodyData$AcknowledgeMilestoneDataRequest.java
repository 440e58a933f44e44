package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AcknowledgeMilestoneDataRequestBuilder;

/**
 * One entry of the "milestones" array. All three ids are boxed Longs, so they can be null.
 */
public abstract class XPromoRequestBodyData$AcknowledgeMilestoneDataRequest {
    @SerializedName(value = "user_id")
    public abstract Long userId();
    
    @SerializedName(value = "game_id")
    public abstract Long gameId();
    
    @SerializedName(value = "milestone_id")
    public abstract Long milestoneId();
    
    public static XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder builder() {
        // Returns the builder class from another package that implements these setters.
        return new AcknowledgeMilestoneDataRequestBuilder();
    }
    
    public static TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest$GsonTypeAdapter(gson);
    }
}
