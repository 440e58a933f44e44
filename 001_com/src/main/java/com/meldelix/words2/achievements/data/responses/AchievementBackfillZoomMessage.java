/*
 * Models the achievement-backfill push message, which holds a single optional list of ids read
 * from the claimable_items JSON key and is tagged with the ACHIEVEMENT_BACKFILL message type.
 * typeAdapter() gives Gson the adapter that reads and writes it.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import java.util.List;

@AutoValue
public abstract class AchievementBackfillZoomMessage implements ZoomMessage {
    /**
     * This is null when the key is absent or set to null in the JSON.
     */
    @SerializedName("claimable_items")
    @Nullable
    public abstract List<Long> claimableIds();

    @Override
    public ZoomMessageType messageType() { return ZoomMessageType.ACHIEVEMENT_BACKFILL; }

    public static TypeAdapter<AchievementBackfillZoomMessage> typeAdapter(Gson gson) {
        return new AutoValue_AchievementBackfillZoomMessage.GsonTypeAdapter(gson);
    }
}
