/*
 * Immutable value that holds a user's daily login bonus progress: the calendar, the progress count
 * within it and the last claim timestamp. Its Gson names map each property to its JSON field.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.$AutoValue_DailyLoginBonusProgressData;

@AutoValue
public abstract class DailyLoginBonusProgressData {
  /**
   * Presets every property so that build succeeds when the caller sets only some of them. The
   * defaults are a null calendar id, day 0 and timestamp 0.
   */
  public static Builder builder() {
    return new $AutoValue_DailyLoginBonusProgressData.Builder()
        .calendarId(null)
        .day(0)
        .timestamp(0);
  }

  public static TypeAdapter<DailyLoginBonusProgressData> typeAdapter(Gson gson) {
    return new AutoValue_DailyLoginBonusProgressData.GsonTypeAdapter(gson);
  }

  /**
   * Nullable both by the builder default and for data that carries no calendar id, so readers must
   * handle null.
   */
  @Nullable
  @SerializedName("calendar_id")
  public abstract String calendarId();

  /**
   * Read from the calendar_progress JSON field, not from a field named day.
   */
  @SerializedName("calendar_progress")
  public abstract int day();

  /**
   * Stored under last_claimed_timestamp. Its value is 0 when the builder never sets it.
   */
  @SerializedName("last_claimed_timestamp")
  public abstract long timestamp();

  public static abstract class Builder {
    public abstract Builder calendarId(String calendarId);
    public abstract Builder day(int day);
    public abstract Builder timestamp(long timestamp);

    public abstract DailyLoginBonusProgressData build();
  }
}
