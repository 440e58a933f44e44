/*
 * Groups the request body types for the xpromo endpoints as abstract value classes. Each has a
 * static typeAdapter that gives Gson a generated adapter, plus either a create factory or a
 * builder for construction. SyncDataRequest and AcknowledgeMilestonesRequest each wrap a single
 * list. ActivateMilestoneRequest and AcknowledgeMilestoneDataRequest carry ids and names set
 * through the abstract builder classes. AcknowledgeMilestonesRequest nests
 * AcknowledgeMilestoneDataRequest entries under "milestones".
 */
package com.meldelix.wfframework.network.xpromo;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
public class XPromoRequestBodyData {

    public abstract static class SyncDataRequest {
        @SerializedName(value = "gwf_ids")
        public abstract List<Long> gwfIds();
    
        public static TypeAdapter<XPromoRequestBodyData.SyncDataRequest> typeAdapter(final Gson gson) {
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest.GsonTypeAdapter(gson);
        }
    
        /**
         * Passes the list straight to the generated constructor. With the adapter above,
         * create(List.of(7L, 9L)) is written as {"gwf_ids":[7,9]}.
         */
        public static XPromoRequestBodyData.SyncDataRequest create(final List<Long> gwfIds) {
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest(gwfIds);
        }
    }

    public abstract static class ActivateMilestoneRequest {
        /**
         * WFXPromoProvider fills user_id from its networkGwfId argument and game_id from gwfId.
         */
        @SerializedName(value = "user_id")
        public abstract Long userId();
    
        @SerializedName(value = "game_id")
        public abstract Long gameId();
    
        @SerializedName(value = "milestone_name")
        public abstract String milestoneName();
    
        @SerializedName(value = "xpromo_game")
        public abstract String gameName();
    
        /**
         * Returns a new ActivateMilestoneRequestBuilder on each call, so builders are never shared
         * between requests.
         */
        public static XPromoRequestBodyData$ActivateMilestoneRequest$Builder builder() {
            return new ActivateMilestoneRequestBuilder();
        }
    
        public static TypeAdapter<XPromoRequestBodyData.ActivateMilestoneRequest> typeAdapter(final Gson gson) {
            return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter(gson);
        }
    }

    /**
     * Body of the acknowledge endpoint: a JSON object whose "milestones" array holds one object
     * per AcknowledgeMilestoneDataRequest.
     */
    public abstract static class AcknowledgeMilestonesRequest {
        @SerializedName(value = "milestones")
        public abstract List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests();
    
        /**
         * The list is handed directly to the generated constructor; WFXPromoProvider passes a list
         * with a single entry.
         */
        public static XPromoRequestBodyData.AcknowledgeMilestonesRequest create(final List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(dataRequests);
        }
    
        public static TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestonesRequest> typeAdapter(final Gson gson) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest.GsonTypeAdapter(gson);
        }
    }

    /**
     * One element of the "milestones" array, with user_id, game_id and milestone_id as boxed Long
     * values.
     */
    public abstract static class AcknowledgeMilestoneDataRequest {
        @SerializedName(value = "user_id")
        public abstract Long userId();
    
        @SerializedName(value = "game_id")
        public abstract Long gameId();
    
        @SerializedName(value = "milestone_id")
        public abstract Long milestoneId();
    
        /**
         * Returns a new AcknowledgeMilestoneDataRequestBuilder on each call; WFXPromoProvider sets
         * all three ids before build.
         */
        public static XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder builder() {
            return new AcknowledgeMilestoneDataRequestBuilder();
        }
    
        public static TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> typeAdapter(final Gson gson) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest.GsonTypeAdapter(gson);
        }
    }
}
