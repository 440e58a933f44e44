/*
 * AutoValue-defined user profile with typed progress fields, locale data, a server timestamp and
 * two free-form string maps, plus a builder for copies. typeAdapter supplies the Gson reader with
 * -1 for missing numbers and with empty collections. parseExtendedProperties is a second pass over
 * the raw JSON that fills extendedData with the keys left after a fixed set is removed.
 */
package com.meldelix.wwf3.userdata.data;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.i22;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class UserData
{
    public abstract Builder toBuilder();

    /**
     * Marks totalXP, level and coins that were absent or null in the JSON: a response without
     * "coin" yields coins() == -1.
     */
    public static final Long unsetValue = -1L;

    @SerializedName("xp") public abstract long totalXP();
    @SerializedName("level")    public abstract long level();
    @SerializedName("coin")    public abstract long coins();
    @SerializedName("locale")   public abstract String language();
    @SerializedName("recent_opponents")   public abstract Map<String, String> recentOpponents();
    @SerializedName("enabled_locales")   public abstract List<String> enabledLocales();
    @SerializedName("current_time") public abstract long currentTime();
    @SerializedName("user_should_be_facebook_authenticated")
    public abstract int userShouldBeFacebookAuthenticated();
    /**
     * Has no serialized name, so it is filled only through the builder, as parseExtendedProperties
     * does.
     */
    @Nullable public abstract Map<String, String> extendedData();
    @SerializedName("level_up_dates") @Nullable public abstract Map<String, String> levelUpDates();

    public boolean isUserShouldBeFacebookAuthenticated()
    {
        // Only the value 1 counts as true, and 0, 2 or -1 all give false.
        return userShouldBeFacebookAuthenticated() == 1;
    }

    public UserData parseExtendedProperties(JsonObject userJson, Gson gson)
    {
        UserData.Builder userDataBuilder = toBuilder();
        // The whole user JSON object becomes an untyped map of its top-level keys.
        Map<String, Object> extendedMap = gson.fromJson(userJson, HashMap.class);

        // Remove elements that we know are not extended properties.
        extendedMap.remove("xp");
        // Keys such as locale, enabled_locales, current_time and
        // user_should_be_facebook_authenticated are not removed, so they also end up in
        // extendedData.
        extendedMap.remove("level");
        extendedMap.remove("coin");
        extendedMap.remove("inventory_items");
        extendedMap.remove("purchased_items");
        extendedMap.remove("recent_opponents");
        extendedMap.remove("level_up_dates");

        Map<String,String> extendedProperties = new HashMap<>(extendedMap.size());

        for (Map.Entry<String, Object> entry : extendedMap.entrySet()) {
            // Null values are dropped. Every other value is stored in its toString() form, so a
            // nested object becomes map text such as {a=b}.
            if (entry.getValue() == null)
            {
                continue;
            }

            extendedProperties.put(entry.getKey(), entry.getValue().toString());
        }

        userDataBuilder.extendedData(extendedProperties);

        // Returns a new value and leaves this one unchanged.
        return userDataBuilder.build();
    }

    /**
     * currentTime keeps the adapter's default of 0, and extendedData and levelUpDates stay null
     * when absent. The HashMap and ArrayList are created once per call and shared by every value
     * this adapter reads.
     */
    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new AutoValue_UserData.GsonTypeAdapter(gson)
                .setDefaultLevel(unsetValue)
                .setDefaultCoins(unsetValue)
                .setDefaultTotalXP(unsetValue)
                .setDefaultLanguage("")
                .setDefaultRecentOpponents(new HashMap<String, String>())
                .setDefaultEnabledLocales(new ArrayList<String>())
                .setDefaultUserShouldBeFacebookAuthenticated(0);
    }

    public static Builder builder()
    {
        return new i22.b();
    }

    /**
     * Omits recentOpponents, currentTime and levelUpDates.
     */
    @Override
    public String toString()
    {
        String str = "USER DATA";

        str += "\nTOTAL XP = " + this.totalXP();
        str += "\nLEVEL = " + this.level();
        str += "\nCOIN = " + this.coins();
        str += "\nLANGUAGE = " + this.language();
        str += "\nEXTENDED DATA = " + this.extendedData();
        str += "\nENABLED LOCALES = " + this.enabledLocales();
        str += "\nUSER SHOULD BE FACEBOOK AUTHENTICATED = " + this.userShouldBeFacebookAuthenticated();
        str += "\n";

        return str;
    }

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder totalXP(long value);
        public abstract Builder level(long value);
        public abstract Builder coins(long value);
        public abstract Builder language(String value);
        public abstract Builder recentOpponents(Map<String, String> value);
        public abstract Builder enabledLocales(List<String> value);
        public abstract Builder currentTime(long value);
        public abstract Builder userShouldBeFacebookAuthenticated(int value);
        public abstract Builder extendedData(Map<String, String> value);
        public abstract Builder levelUpDates(Map<String, String> value);
        public abstract UserData build();
    }
}
