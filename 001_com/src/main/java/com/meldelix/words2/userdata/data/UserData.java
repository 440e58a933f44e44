/*
 * Immutable user profile value built with AutoValue, whose accessors carry the JSON key names the
 * Gson adapter uses. typeAdapter returns that adapter with defaults for missing keys, and
 * parseExtendedProperties builds a copy whose extendedData and inventoryItems come from the raw
 * JSON object, since the adapter never reads those two from JSON. The Builder sets every field,
 * and builder() starts one from $$AutoValue_UserData.
 */
package com.meldelix.words2.userdata.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wwf2.free.$$AutoValue_UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class UserData {

    /**
     * -1 marks xp, level and coins as absent in the JSON; the Long is unboxed to long when passed
     * to the adapter setters.
     */
    private static final Long UNSET_VALUE = Long.valueOf(-1);

    @SerializedName("xp")
    public abstract long totalXP();
    @SerializedName("level")
    public abstract long level();
    @SerializedName("coin")
    public abstract long coins();
    @SerializedName("locale")
    public abstract String language();
    @SerializedName("recent_opponents")
    public abstract Map<String, String> recentOpponents();
    @SerializedName("enabled_locales")
    public abstract List<String> enabledLocales();

    @SerializedName("current_time")
    public abstract long currentTime();

    /**
     * Inventory items parsed from the extended properties; not written by the type adapter.
     */
    @Nullable
    public abstract List<InventoryItemDatabaseEntity> inventoryItems();

    @Nullable
    public abstract Map<String, String> extendedData();

    @SerializedName("user_should_be_facebook_authenticated")
    public abstract int userShouldBeFacebookAuthenticated();

    /**
     * True only for the exact value 1; 0, which typeAdapter uses as the default, and any other
     * number such as 2 give false.
     */
    public boolean isUserShouldBeFacebookAuthenticated() {
        return userShouldBeFacebookAuthenticated() == 1;
    }

    @SerializedName("badges")
    @Nullable
    public abstract List<BadgesSyncResult.BadgeSyncResult> badgeData();

    @Nullable
    @SerializedName("level_up_dates")
    public abstract Map<String,String> levelUpDates();

    protected abstract UserData.Builder createBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder totalXP(long xp);
        public abstract Builder level(long level);
        public abstract Builder coins(long coins);
        public abstract Builder language(String language);
        public abstract Builder recentOpponents(Map<String, String> recentOpponents);
        public abstract Builder enabledLocales(List<String> enabledLocales);
        public abstract Builder currentTime(long currentTime);
        public abstract Builder inventoryItems(List<InventoryItemDatabaseEntity> inventoryItems);
        public abstract Builder extendedData(Map<String, String> extendedData);
        public abstract Builder badgeData(List<BadgesSyncResult.BadgeSyncResult> badgeData);
        public abstract Builder userShouldBeFacebookAuthenticated(int whoa);
        public abstract Builder levelUpDates(Map<String,String> levelUpDates);
        public abstract UserData build();
    }

    /**
     * Returns a copy of this object with extendedData and inventoryItems filled from the raw JSON,
     * leaving the other fields as they are. If "inventory_items" is absent, inventoryItems is an
     * empty list.
     */
    public UserData parseExtendedProperties(JsonObject jsonObject, Gson gson) {
        Builder builder = createBuilder();

        // drop the keys that have their own fields, so they don't end up in extendedData
        Map<String, Object> dataMap = gson.fromJson(jsonObject, HashMap.class);
        // Keys not removed here, such as "locale", "current_time" or "badges", remain in dataMap
        // and are copied into extendedData.
        dataMap.remove("xp");
        dataMap.remove("level");
        dataMap.remove("coin");
        dataMap.remove("inventory_items");
        dataMap.remove("purchased_items");
        dataMap.remove("recent_opponents");
        dataMap.remove("level_up_dates");

        // save the rest as extendedData
        HashMap<String, String> extendedDataMap = new HashMap<>(dataMap.size());
        for(Map.Entry<String, Object> entry : dataMap.entrySet()) {
            // JSON null values are dropped instead of stored, so no extendedData key maps to null.
            if(entry.getValue() != null) {
                extendedDataMap.put(entry.getKey(), entry.getValue().toString());
            }
        }
        builder.extendedData(extendedDataMap);
        // getAsJsonObject returns null when "inventory_items" is absent, which parseInventoryItems
        // turns into an empty list; the removal above only touched dataMap, not jsonObject.
        builder.inventoryItems(parseInventoryItems(jsonObject.getAsJsonObject("inventory_items")));

        return builder.build();
    }

    /**
     * Turns each member of the inventory object into one entity keyed by the member name. Example:
     * {"hint":{"uses":3,"expires":null},"swap":true} yields ("hint", 3, "") and ("swap", 0, ""),
     * since a non-object value keeps uses at 0 and expires empty.
     */
    private static List<InventoryItemDatabaseEntity> parseInventoryItems(JsonObject data) {
        List<InventoryItemDatabaseEntity> items = new ArrayList<>();
        if (data == null) {
            return items;
        }

        for (Map.Entry<String, JsonElement> itemEntry : data.entrySet()) {

            long uses = 0L;
            String expires = "";
            if (itemEntry.getValue() instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> usageEntry : ((JsonObject) itemEntry.getValue()).entrySet()) {
                    // Keys other than "uses" and "expires" are ignored, and a JSON null expiry
                    // leaves the empty-string default.
                    switch (usageEntry.getKey()) {
                        case "uses":
                            uses = usageEntry.getValue().getAsLong();
                            break;

                        case "expires":
                            if (!usageEntry.getValue().isJsonNull()) {
                                expires = usageEntry.getValue().getAsString();
                            }
                            break;
                    }
                }
            }

            items.add(new InventoryItemDatabaseEntity(
                    itemEntry.getKey(),
                    uses,
                    expires));
        }

        return items;
    }

    @Override
    public String toString() {
        // Lists only a subset of fields; recentOpponents, currentTime, badgeData and levelUpDates
        // are left out.
        return "USER DATA\n"
                + "TOTAL XP = " + totalXP() + "\n"
                + "LEVEL = " + level() + "\n"
                + "COIN = " + coins() + "\n"
                + "LANGUAGE = " + language() + "\n"
                + "INVENTORY = " + inventoryItems() + "\n"
                + "EXTENDED DATA = " + extendedData() + "\n"
                + "ENABLED LOCALES = " + enabledLocales() + "\n"
                + "USER SHOULD BE FACEBOOK AUTHENTICATED = " + userShouldBeFacebookAuthenticated() + "\n";
    }

    /**
     * Returns the builder nested in $$AutoValue_UserData, the superclass of AutoValue_UserData.
     */
    public static Builder builder() {
        return new $$AutoValue_UserData.Builder();
    }

    /**
     * Only the fields named below get explicit defaults; currentTime falls back to 0 and
     * badgeData, levelUpDates, inventoryItems and extendedData to null when their keys are
     * missing.
     */
    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new AutoValue_UserData.GsonTypeAdapter(gson)
                .setDefaultLevel(UNSET_VALUE)
                .setDefaultCoins(UNSET_VALUE)
                .setDefaultTotalXP(UNSET_VALUE)
                .setDefaultLanguage("")
                .setDefaultRecentOpponents(new HashMap<String, String>())
                .setDefaultEnabledLocales(new ArrayList<String>())
                .setDefaultUserShouldBeFacebookAuthenticated(0);
    }
}
