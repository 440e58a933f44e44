/*
 * Immutable entry for one calendar day, parsed from JSON: day number, milestone and badge flags,
 * id, reward type, quantity and image name, each under the snake_case key given in its
 * SerializedName.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DailyLoginBonusCalendarDayData {
    @SerializedName("day")
    public abstract int day();

    @SerializedName("is_milestone")
    public abstract boolean isMilestone();

    @SerializedName("id")
    public abstract String id();

    @SerializedName("reward_type")
    public abstract String rewardType();

    @SerializedName("is_badge")
    public abstract boolean isBadge();

    @SerializedName("quantity")
    public abstract int quantity();

    @SerializedName("image_name")
    public abstract String imageName();

    /**
     * Returns a new Gson adapter for this type on each call.
     */
    public static TypeAdapter<DailyLoginBonusCalendarDayData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusCalendarDayData.GsonTypeAdapter(gson);
    }
}
