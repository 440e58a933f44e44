/*
 * Defines the JSON request bodies for the cross-promo endpoints as AutoValue value types:
 * activating one milestone, acknowledging a batch of milestones, and requesting sync data for a
 * list of ids. @SerializedName fixes each JSON key whatever the accessor is called. Each type's
 * static typeAdapter(Gson) hands Gson the adapter of its AutoValue_ implementation, which is how
 * these abstract types get serialized.
 */
package com.meldelix.words2.xpromo.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AcknowledgeMilestoneBuilders;
import com.meldelix.wwf2.free.ActivateMilestoneBuilders;

import java.util.List;

public class XPromoRequestBodyData {

    @AutoValue
    public static abstract class ActivateMilestoneRequest {
        @SerializedName("game_id") public abstract Long gameId();
        @SerializedName("user_id") public abstract Long userId();
        @SerializedName("milestone_name") public abstract String milestoneName();
        /**
         * Sent under the key xpromo_game, not under a name matching the accessor.
         */
        @SerializedName("xpromo_game") public abstract String gameName();

        /**
         * Returns the concrete builder from ActivateMilestoneBuilders, whose class must extend the
         * Builder below because that is the declared return type.
         */
        public static Builder builder() {
            return new ActivateMilestoneBuilders.ActivateMilestoneRequestBuilder();
        }

        public static TypeAdapter<ActivateMilestoneRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter
                    (gson);
        }

        /**
         * Each setter returns the builder for chaining, and build() yields the immutable request.
         */
        @AutoValue.Builder
        public static abstract class Builder{
            public abstract Builder setGameId(Long gameId);
            public abstract Builder setUserId(Long userId);
            public abstract Builder setMilestoneName(String milestoneName);
            public abstract Builder setGameName(String gameName);
            public abstract ActivateMilestoneRequest build();
        }
    }

    @AutoValue
    public static abstract class AcknowledgeMilestonesRequest {
        /**
         * Wraps the per-milestone entries in a single JSON object under the key milestones.
         */
        @SerializedName("milestones") public abstract List<AcknowledgeMilestoneDataRequest>
                dataRequests();

        public static AcknowledgeMilestonesRequest create(List<AcknowledgeMilestoneDataRequest> dataRequests) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(dataRequests);
        }

        public static TypeAdapter<AcknowledgeMilestonesRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    public static abstract class AcknowledgeMilestoneDataRequest {
        @SerializedName("user_id") public abstract Long userId();
        @SerializedName("milestone_id") public abstract Long milestoneId();
        @SerializedName("game_id") public abstract Long gameId();

        /**
         * Like ActivateMilestoneRequest.builder(), returns a concrete builder that must extend the
         * nested Builder.
         */
        public static Builder builder() {
            return new AcknowledgeMilestoneBuilders.AcknowledgeMilestoneDataRequestBuilder();
        }

        public static TypeAdapter<AcknowledgeMilestoneDataRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest.GsonTypeAdapter(gson);
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder setUserId(Long userId);
            public abstract Builder setGameId(Long gameId);
            public abstract Builder setMilestoneId(Long milestoneId);
            public abstract AcknowledgeMilestoneDataRequest build();
        }
    }

    @AutoValue
    public static abstract class SyncDataRequest {
        /**
         * The list given to create is sent under gwf_ids.
         */
        @SerializedName("gwf_ids") public abstract List<Long> gwfIds();

        public static SyncDataRequest create(List<Long> installedAppIds) {
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest(installedAppIds);
        }

        public static TypeAdapter<SyncDataRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest.GsonTypeAdapter
                    (gson);
        }
    }
}
