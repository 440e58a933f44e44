/*
 * Models one achievement from the achievements response, with mostly optional fields and a list of
 * tiers. The description is a nested object keyed by language code, and only its "en" entry, with
 * singular and plural strings, is mapped. AchievementAndTierDatabaseModelMapper flattens this into
 * database rows and serializes the description back to JSON.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class AchievementResponse {

    /**
     * Used both as the achievement row's serverId and as the achievementId of each of its tiers.
     */
    @SerializedName("id")
    public abstract int id();

    @SerializedName("type")
    @Nullable
    public abstract String type();

    @SerializedName("category")
    @Nullable
    public abstract String category();

    /**
     * A boxed Integer, so a missing priority can stay null rather than becoming zero.
     */
    @SerializedName("priority")
    @Nullable
    public abstract Integer priority();

    @SerializedName("image")
    @Nullable
    public abstract String image();

    @SerializedName("cumulative_score")
    @Nullable
    public abstract Integer cumulativeScore();

    @SerializedName("description")
    @Nullable
    public abstract Description descriptionString();

    /**
     * This is not marked nullable, but the mapper checks it with ListUtils.isEmpty before
     * iterating, and an empty list produces a null tier list.
     */
    @SerializedName("tiers")
    public abstract List<TierResponse> tiers();

    @SerializedName("updated_at")
    @Nullable
    public abstract String updatedAt();

    public static TypeAdapter<AchievementResponse> typeAdapter(Gson gson) {
        return new AutoValue_AchievementResponse.GsonTypeAdapter(gson);
    }


    @AutoValue
    public abstract static class Description {
        @SerializedName("en")
        public abstract LanguageData englishLanguageData();

        public static TypeAdapter<Description> typeAdapter(Gson gson) {
            return new AutoValue_AchievementResponse_Description.GsonTypeAdapter(gson);
        }

        @AutoValue
        public abstract static class LanguageData {
            @SerializedName("singular")
            public abstract String singularString();

            @SerializedName("plural")
            public abstract String pluralString();

            public static TypeAdapter<LanguageData> typeAdapter(Gson gson) {
                return new AutoValue_AchievementResponse_Description_LanguageData.GsonTypeAdapter(gson);
            }
        }
    }
}
