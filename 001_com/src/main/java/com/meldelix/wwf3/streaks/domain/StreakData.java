/*
 * Immutable value describing one streak with an opponent: the opponent id, streak length, whether
 * it is shown, whether it is expiring soon, and its level. create builds the concrete value class.
 * typeAdapter supplies the Gson adapter that reads and writes the same five keys named by the
 * SerializedName annotations.
 */
package com.meldelix.wwf3.streaks.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StreakData {
    public static StreakData create(long opponentId, long length, boolean shouldShow, boolean expiringSoon, int streakLevel) {
        return new AutoValue_StreakData(opponentId, length, shouldShow, expiringSoon, streakLevel);
    }

    /**
     * Returns a new adapter on each call, with zero and false as defaults for missing keys.
     */
    public static TypeAdapter<StreakData> typeAdapter(Gson gson) {
        return new AutoValue_StreakData.GsonTypeAdapter(gson);
    }

    @SerializedName("opponentId")
    public abstract long opponentId();

    @SerializedName("length")
    public abstract long length();

    @SerializedName("shouldShow")
    public abstract boolean shouldShow();

    @SerializedName("expiringSoon")
    public abstract boolean expiringSoon();

    @SerializedName("streakLevel")
    public abstract int streakLevel();
}
