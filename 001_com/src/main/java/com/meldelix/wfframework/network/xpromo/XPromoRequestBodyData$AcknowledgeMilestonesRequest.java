package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Batch wrapper, serialized as {"milestones": [...]}.
 */
public abstract class XPromoRequestBodyData$AcknowledgeMilestonesRequest {
    @SerializedName(value = "milestones")
    public abstract List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests();
    
    /**
     * The list is stored as passed. The provider always builds one with a single entry.
     */
    public static XPromoRequestBodyData$AcknowledgeMilestonesRequest create(final List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests) {
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(dataRequests);
    }
    
    public static TypeAdapter<XPromoRequestBodyData$AcknowledgeMilestonesRequest> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest$GsonTypeAdapter(gson);
    }
}
