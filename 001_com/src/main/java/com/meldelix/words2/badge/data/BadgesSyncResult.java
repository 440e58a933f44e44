/*
 * Describes the JSON badge sync response for Gson through AutoValue. The response is a list of
 * badge entries, each with an id, a type key, a title, an image name, an optional client config
 * string and an optional inventory_item that holds the award time. The static typeAdapter methods
 * return the AutoValue Gson adapters for each class.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
abstract public class BadgesSyncResult {
    @SerializedName("badges") public abstract List<BadgeSyncResult> badges();

    @AutoValue
    abstract public static class BadgeSyncResult {
        @SerializedName("badge_id") public abstract long badgeId();
        @SerializedName("type") public abstract String type();
        @SerializedName("title") public abstract String title();
        @SerializedName("image_name") public abstract String imageName();
        /**
         * Holds JSON as a string; BadgeSyncResultConverter parses it into a map later.
         */
        @SerializedName("client_configs") public abstract @Nullable String clientConfigs();
        @SerializedName("inventory_item") public abstract @Nullable BadgeUserDataSyncResult userData();

        public static TypeAdapter<BadgeSyncResult> typeAdapter(Gson gson) {
            return new AutoValue_BadgesSyncResult_BadgeSyncResult.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    abstract public static class BadgeUserDataSyncResult {
        /**
         * Text that the converter turns into a Date through DateUtils.dateFromISO8601.
         */
        @SerializedName("awarded_at") public abstract String awardedAt();

        public static TypeAdapter<BadgeUserDataSyncResult> typeAdapter(Gson gson) {
            return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<BadgesSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult.GsonTypeAdapter(gson);
    }
}
