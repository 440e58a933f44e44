/*
 * An immutable grant request naming a calendar id, a day and a timestamp, with JSON names set by
 * SerializedName. Instances come only from the builder.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.DailyLoginBonusGrantRequestValue;

@AutoValue
public abstract class DailyLoginBonusGrantRequest {
    @SerializedName("calendar_id") public abstract String calendarId();
    @SerializedName("day") public abstract int day();
    @SerializedName("timestamp") public abstract long timestamp();

    /**
     * Returns the generated builder class from another package, and build there produces the
     * concrete request.
     */
    public static Builder builder() {  return new DailyLoginBonusGrantRequestValue.Builder(); }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract DailyLoginBonusGrantRequest build();
        public abstract Builder calendarId(String calendarId);
        public abstract Builder day(int day);
        public abstract Builder timestamp(long timestamp);
    }
}
