/*
 * Concrete UserData value type plus the Gson TypeAdapter that converts it to and from JSON. The
 * constructor forwards all twelve fields to $$AutoValue_UserData, which it extends.
 * GsonTypeAdapter holds one delegate adapter per serialized key and a default for every field;
 * read starts from those defaults and overwrites each field whose key appears with a non-null
 * value, while write emits ten keys. inventoryItems and extendedData are neither read nor written
 * here, so after a round trip they hold only whatever defaults were configured.
 */
package com.meldelix.words2.userdata.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wwf2.free.$$AutoValue_UserData;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class AutoValue_UserData extends $$AutoValue_UserData {

  /**
   * Arguments must follow the super constructor's order; inventoryItems, extendedData, badgeData
   * and levelUpDates may be null.
   */
  public AutoValue_UserData(
      long totalXP,
      long level,
      long coins,
      String language,
      Map<String, String> recentOpponents,
      List<String> enabledLocales,
      long currentTime,
      int userShouldBeFacebookAuthenticated,
      @Nullable List <BadgesSyncResult.BadgeSyncResult> badgeData,
      @Nullable List<InventoryItemDatabaseEntity> inventoryItems,
      @Nullable Map<String, String> extendedData,
      @Nullable Map<String, String> levelUpDates) {
    super(
        totalXP,
        level,
        coins,
        language,
        recentOpponents,
        enabledLocales,
        currentTime,
        userShouldBeFacebookAuthenticated,
        badgeData,
        inventoryItems,
        extendedData,
        levelUpDates);
  }

  /**
   * Defaults are mutable state, so the adapter should be fully configured through the chained
   * setters before use; read copies the defaults into locals at the start of each call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserData> {

    private final TypeAdapter<Long> totalXpAdapter;
    private final TypeAdapter<Long> levelAdapter;
    private final TypeAdapter<Long> coinsAdapter;
    private final TypeAdapter<String> languageAdapter;
    private final TypeAdapter<Map<String, String>> recentOpponentsAdapter;
    private final TypeAdapter<List<String>> enabledLocalesAdapter;
    private final TypeAdapter<Long> currentTimeAdapter;
    private final TypeAdapter<Integer> facebookAuthAdapter;
    private final TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>> badgeDataAdapter;
    private final TypeAdapter<Map<String, String>> levelUpDatesAdapter;
    /**
     * Fallbacks used by read when a key is missing or null. Defaults never set keep Java's values,
     * 0 for numbers and null for objects, so currentTime reads as 0 when "current_time" is absent
     * unless setDefaultCurrentTime was called.
     */
    private long defaultTotalXP;
    private long defaultLevel;
    private long defaultCoins;
    private String defaultLanguage;
    private Map<String, String> defaultRecentOpponents;
    private List<String> defaultEnabledLocales;
    private long defaultCurrentTime;
    private int defaultUserShouldBeFacebookAuthenticated;
    private List <BadgesSyncResult.BadgeSyncResult> defaultBadgeData;
    private List<InventoryItemDatabaseEntity> defaultInventoryItems;
    private Map<String, String> defaultExtendedData;
    private Map<String, String> defaultLevelUpDates;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.totalXpAdapter = gson.getAdapter(Long.class);
      this.levelAdapter = gson.getAdapter(Long.class);
      this.coinsAdapter = gson.getAdapter(Long.class);
      this.languageAdapter = gson.getAdapter(String.class);
      this.recentOpponentsAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
      this.enabledLocalesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.currentTimeAdapter = gson.getAdapter(Long.class);
      this.facebookAuthAdapter = gson.getAdapter(Integer.class);
      this.badgeDataAdapter = (TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, BadgesSyncResult.BadgeSyncResult.class));
      this.levelUpDatesAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    /**
     * Each setter stores one default and returns this so calls can be chained. Collection defaults
     * are kept by reference, not copied, and read passes that same instance to each UserData it
     * builds when the key is absent.
     */
    public GsonTypeAdapter setDefaultTotalXP(long totalXP) {
      this.defaultTotalXP = totalXP;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(long level) {
      this.defaultLevel = level;
      return this;
    }

    public GsonTypeAdapter setDefaultCoins(long coins) {
      this.defaultCoins = coins;
      return this;
    }

    public GsonTypeAdapter setDefaultLanguage(String language) {
      this.defaultLanguage = language;
      return this;
    }

    public GsonTypeAdapter setDefaultRecentOpponents(Map<String, String> recentOpponents) {
      this.defaultRecentOpponents = recentOpponents;
      return this;
    }

    public GsonTypeAdapter setDefaultEnabledLocales(List<String> enabledLocales) {
      this.defaultEnabledLocales = enabledLocales;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrentTime(long currentTime) {
      this.defaultCurrentTime = currentTime;
      return this;
    }

    public GsonTypeAdapter setDefaultUserShouldBeFacebookAuthenticated(int userShouldBeFacebookAuthenticated) {
      this.defaultUserShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
      return this;
    }

    public GsonTypeAdapter setDefaultBadgeData(List<BadgesSyncResult.BadgeSyncResult> badgeData) {
      this.defaultBadgeData = badgeData;
      return this;
    }

    public GsonTypeAdapter setDefaultInventoryItems(List<InventoryItemDatabaseEntity> inventoryItems) {
      this.defaultInventoryItems = inventoryItems;
      return this;
    }

    public GsonTypeAdapter setDefaultExtendedData(Map<String, String> extendedData) {
      this.defaultExtendedData = extendedData;
      return this;
    }

    public GsonTypeAdapter setDefaultLevelUpDates(Map<String, String> levelUpDates) {
      this.defaultLevelUpDates = levelUpDates;
      return this;
    }

    /**
     * A null UserData becomes a JSON null. Otherwise keys are written in a fixed order under the
     * short names read expects, for example totalXP as "xp" and coins as "coin"; renaming a key
     * here without changing the matching case in read breaks round trips.
     */
    @Override
    public void write(JsonWriter jsonWriter, UserData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("xp");
      totalXpAdapter.write(jsonWriter, object.totalXP());
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("coin");
      coinsAdapter.write(jsonWriter, object.coins());
      jsonWriter.name("locale");
      languageAdapter.write(jsonWriter, object.language());
      jsonWriter.name("recent_opponents");
      recentOpponentsAdapter.write(jsonWriter, object.recentOpponents());
      jsonWriter.name("enabled_locales");
      enabledLocalesAdapter.write(jsonWriter, object.enabledLocales());
      jsonWriter.name("current_time");
      currentTimeAdapter.write(jsonWriter, object.currentTime());
      jsonWriter.name("user_should_be_facebook_authenticated");
      facebookAuthAdapter.write(jsonWriter, object.userShouldBeFacebookAuthenticated());
      jsonWriter.name("badges");
      badgeDataAdapter.write(jsonWriter, object.badgeData());
      jsonWriter.name("level_up_dates");
      levelUpDatesAdapter.write(jsonWriter, object.levelUpDates());
      jsonWriter.endObject();
    }

    @Override
    public UserData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long totalXP = defaultTotalXP;
      long level = defaultLevel;
      long coins = defaultCoins;
      String language = defaultLanguage;
      Map<String, String> recentOpponents = defaultRecentOpponents;
      List<String> enabledLocales = defaultEnabledLocales;
      long currentTime = defaultCurrentTime;
      int userShouldBeFacebookAuthenticated = defaultUserShouldBeFacebookAuthenticated;
      List <BadgesSyncResult.BadgeSyncResult> badgeData = defaultBadgeData;
      List<InventoryItemDatabaseEntity> inventoryItems = defaultInventoryItems;
      Map<String, String> extendedData = defaultExtendedData;
      Map<String, String> levelUpDates = defaultLevelUpDates;
      // Example with UserData.typeAdapter's defaults: {"xp":1200,"coin":null,"extra":[1]} gives
      // totalXP 1200, coins -1 because its null value is skipped, level -1 because the key is
      // absent, and "extra" is discarded by skipValue.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored rather than handed to the delegate, so the field
        // keeps its default; this also avoids unboxing a null Long or Integer into a primitive
        // local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "xp": {
            totalXP = totalXpAdapter.read(jsonReader);
            break;
          }
          case "level": {
            level = levelAdapter.read(jsonReader);
            break;
          }
          case "coin": {
            coins = coinsAdapter.read(jsonReader);
            break;
          }
          case "locale": {
            language = languageAdapter.read(jsonReader);
            break;
          }
          case "recent_opponents": {
            recentOpponents = recentOpponentsAdapter.read(jsonReader);
            break;
          }
          case "enabled_locales": {
            enabledLocales = enabledLocalesAdapter.read(jsonReader);
            break;
          }
          case "current_time": {
            currentTime = currentTimeAdapter.read(jsonReader);
            break;
          }
          case "user_should_be_facebook_authenticated" : {
            userShouldBeFacebookAuthenticated = facebookAuthAdapter.read(jsonReader);
            break;
          }
          case "badges" : {
            badgeData = badgeDataAdapter.read(jsonReader);
            break;
          }
          case "level_up_dates" : {
            levelUpDates = levelUpDatesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys must be skipped so the reader moves past their value; otherwise the next
          // nextName call would meet a value instead of a name and fail.
          default: {
              jsonReader.skipValue();
          }
        }
      }
      // Closes the object before building the result; inventoryItems and extendedData come only
      // from their defaults because no case assigns them.
      jsonReader.endObject();
      return new AutoValue_UserData(
          totalXP,
          level,
          coins,
          language,
          recentOpponents,
          enabledLocales,
          currentTime,
          userShouldBeFacebookAuthenticated,
          badgeData,
          inventoryItems,
          extendedData,
          levelUpDates);
    }
  }
}
