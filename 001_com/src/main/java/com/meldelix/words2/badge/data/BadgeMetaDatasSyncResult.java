/*
 * Describes the server's badge metadata JSON, {"badges": {"latest_badges": [...], "badge_count":
 * n}}, as AutoValue classes whose generated Gson type adapters read that shape.
 */
package com.meldelix.words2.badge.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class BadgeMetaDatasSyncResult {

    @AutoValue
    public static abstract class BadgeMetaData {
        @SerializedName("latest_badges")
        public abstract List<BadgesSyncResult.BadgeSyncResult> badges();

        @SerializedName("badge_count")
        public abstract int badgeCount();

        public static TypeAdapter<BadgeMetaData> typeAdapter(Gson gson) {
            return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData.GsonTypeAdapter(gson);
        }
    }

    @SerializedName("badges")
    public abstract BadgeMetaData badgeMetaData();

    public static TypeAdapter<BadgeMetaDatasSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgeMetaDatasSyncResult.GsonTypeAdapter(gson);
    }
}
