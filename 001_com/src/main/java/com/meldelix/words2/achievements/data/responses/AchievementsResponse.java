/*
 * Wraps the list found under the achievements JSON key. AchievementAndTierDatabaseModelListMapper
 * maps each entry, in order, into database models.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class AchievementsResponse {

    @SerializedName("achievements")
    public abstract List<AchievementResponse> achievements();

    public static TypeAdapter<AchievementsResponse> typeAdapter(Gson gson) {
        return new AutoValue_AchievementsResponse.GsonTypeAdapter(gson);
    }
}
