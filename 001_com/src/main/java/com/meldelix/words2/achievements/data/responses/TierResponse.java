/*
 * Immutable value type for one achievement tier as read from JSON, holding its scores, title,
 * hidden flag, index, XP granted, completion time and nested rewards. Gson fills it through the
 * generated type adapter, and the abstract Builder builds it in code.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.TierResponseBuilders;

@AutoValue
public abstract class TierResponse {
    @SerializedName("cumulative_target_score")
    @Nullable
    public abstract Integer cumulativeTargetScore();

    @SerializedName("target_score")
    public abstract int targetScore();

    @SerializedName("score")
    @Nullable
    public abstract Integer currentScore();

    @SerializedName("title")
    @Nullable
    public abstract String title();

    @SerializedName("hidden")
    @Nullable
    public abstract Boolean hidden();

    @SerializedName("index")
    public abstract int index();

    @SerializedName("xp_granted")
    @Nullable
    public abstract Integer xpGranted();

    @SerializedName("completed_at")
    @Nullable
    public abstract String completedAt();

    @SerializedName("rewards")
    @Nullable
    public abstract TierRewardResponse rewards();

    public static TypeAdapter<TierResponse> typeAdapter(Gson gson) {
        return new AutoValue_TierResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new TierResponseBuilders.Builder();
    }

    public abstract static class Builder {
        public abstract Builder cumulativeTargetScore(Integer cumulativeTargetScore);

        public abstract Builder targetScore(int targetScore);

        public abstract Builder currentScore(Integer currentScore);

        public abstract Builder title(String title);

        public abstract Builder hidden(Boolean hidden);

        public abstract Builder index(int index);

        public abstract Builder xpGranted(Integer xpGranted);

        public abstract Builder completedAt(String completedAt);

        public abstract Builder rewards(TierRewardResponse tierRewardResponse);

        public abstract TierResponse build();

    }

}
