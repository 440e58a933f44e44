/*
 * Immutable description of one login bonus calendar as parsed from JSON. It holds the locales, the
 * name, the start and end times (both as raw strings and as optional DateTime values), the last
 * official day and the list of per-day entries. Instances come from the Gson adapter or from the
 * builder. toBuilder copies an instance's values into a builder, so a changed copy can be derived.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

@AutoValue
public abstract class DailyLoginBonusCalendarData {
    @SerializedName("locales")
    public abstract List<String> locales();

    /**
     * Unlike most properties, this one and the two DateTime properties carry no SerializedName and
     * are nullable, so they can be left unset.
     */
    @Nullable
    public abstract String calendarId();

    @SerializedName("calendar_name")
    public abstract String calendarName();

    @SerializedName("start_time")
    public abstract String rawStartTime();

    @Nullable
    public abstract DateTime startDate();

    @SerializedName("end_time")
    public abstract String rawEndTime();

    @Nullable
    public abstract DateTime endDate();

    @SerializedName("last_official_day")
    public abstract int lastOfficialDay();

    @SerializedName("calendar_days")
    public abstract List<DailyLoginBonusCalendarDayData> daysData();

    public abstract Builder toBuilder();

    /**
     * Returns true when there are day entries beyond the official length. With 30 day entries and
     * lastOfficialDay 28 the result is true; with exactly 28 entries it is false.
     */
    public boolean hasBonusDays() {
        return daysData().size() > lastOfficialDay();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder locales(List<String> locales);

        public abstract Builder calendarId(String calendarId);

        public abstract Builder calendarName(String calendarName);

        public abstract Builder rawStartTime(String rawStartTime);

        public abstract Builder startDate(DateTime startDate);

        public abstract Builder rawEndTime(String rawEndTime);

        public abstract Builder endDate(DateTime endDate);

        public abstract Builder lastOfficialDay(int lastOfficialDay);

        public abstract Builder daysData(List<DailyLoginBonusCalendarDayData> daysData);

        public abstract DailyLoginBonusCalendarData build();
    }

    /**
     * Each call returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<DailyLoginBonusCalendarData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusCalendarData.GsonTypeAdapter(gson);
    }
}
