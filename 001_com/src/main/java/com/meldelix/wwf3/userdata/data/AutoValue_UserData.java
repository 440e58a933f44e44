/*
 * Concrete value class returned as UserData by the Gson TypeAdapter nested here, which maps it to
 * and from a JSON object with short or snake_case keys. Reading starts every field from a
 * configurable default and overwrites it for each recognized non-null key. The value is built once
 * the object ends. Writing emits every field except extendedData in a fixed order. The defaults
 * are set through chained setters, which must run before read() for them to take effect.
 */
package com.meldelix.wwf3.userdata.data;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.i22;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class AutoValue_UserData extends i22 {

  /**
   * Only forwards all ten values to the superclass constructor, and extendedData and levelUpDates
   * may be null.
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
        extendedData,
        levelUpDates);
  }

  /**
   * Holds one delegate adapter per serialized field, fetched from the Gson passed in, so any
   * adapters registered there for Long, String, Map or List are used.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserData> {
    /**
     * Defaults that read() uses for keys that are absent or null in the JSON. The numeric ones
     * start at zero and the reference ones at null until a setter changes them.
     */
    public long defaultTotalXP = 0L;
    public long defaultLevel = 0L;
    public long defaultCoins = 0L;
    public String defaultLanguage = null;
    /**
     * Reference defaults are not copied, so the same map or list object goes into every value read
     * without that key.
     */
    public Map<String, String> defaultRecentOpponents = null;
    public List<String> defaultEnabledLocales = null;
    public long defaultCurrentTime = 0L;
    public int defaultUserShouldBeFacebookAuthenticated = 0;
    public Map<String, String> defaultExtendedData = null;
    public Map<String, String> defaultLevelUpDates = null;

    /**
     * There is no adapter for extendedData, so this class never reads it from or writes it to
     * JSON.
     */
    public final TypeAdapter<Long> totalXpAdapter;
    public final TypeAdapter<Long> levelAdapter;
    public final TypeAdapter<Long> coinsAdapter;
    public final TypeAdapter<String> languageAdapter;
    public final TypeAdapter<Map<String, String>> recentOpponentsAdapter;
    public final TypeAdapter<List<String>> enabledLocalesAdapter;
    public final TypeAdapter<Long> currentTimeAdapter;
    public final TypeAdapter<Integer> userShouldBeFacebookAuthenticatedAdapter;
    public final TypeAdapter<Map<String, String>> levelUpDatesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.totalXpAdapter = gson.getAdapter(Long.class);
      this.levelAdapter = gson.getAdapter(Long.class);
      this.coinsAdapter = gson.getAdapter(Long.class);
      this.languageAdapter = gson.getAdapter(String.class);
      // getAdapter with a parameterized TypeToken returns a wildcard-typed adapter, hence the
      // unchecked cast.
      this.recentOpponentsAdapter =
          (TypeAdapter<Map<String, String>>) gson.getAdapter(
              TypeToken.getParameterized(Map.class, String.class, String.class));
      this.enabledLocalesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.currentTimeAdapter = gson.getAdapter(Long.class);
      this.userShouldBeFacebookAuthenticatedAdapter = gson.getAdapter(Integer.class);
      this.levelUpDatesAdapter =
              (TypeAdapter<Map<String, String>>) gson.getAdapter(
                      TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    /**
     * Each setter stores a default and returns this so calls can be chained, as
     * UserData.typeAdapter does.
     */
    public GsonTypeAdapter setDefaultCoins(long defaultCoins) {
      this.defaultCoins = defaultCoins;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrentTime(long defaultCurrentTime) {
      this.defaultCurrentTime = defaultCurrentTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEnabledLocales(List<String> defaultEnabledLocales) {
      this.defaultEnabledLocales = defaultEnabledLocales;
      return this;
    }

    public GsonTypeAdapter setDefaultExtendedData(Map<String, String> defaultExtendedData) {
      this.defaultExtendedData = defaultExtendedData;
      return this;
    }

    public GsonTypeAdapter setDefaultLanguage(String defaultLanguage) {
      this.defaultLanguage = defaultLanguage;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(long defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultLevelUpDates(Map<String, String> defaultLevelUpDates) {
      this.defaultLevelUpDates = defaultLevelUpDates;
      return this;
    }

    public GsonTypeAdapter setDefaultRecentOpponents(
        Map<String, String> defaultRecentOpponents) {
      this.defaultRecentOpponents = defaultRecentOpponents;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalXP(long defaultTotalXP) {
      this.defaultTotalXP = defaultTotalXP;
      return this;
    }

    public GsonTypeAdapter setDefaultUserShouldBeFacebookAuthenticated(
        int defaultUserShouldBeFacebookAuthenticated) {
      this.defaultUserShouldBeFacebookAuthenticated = defaultUserShouldBeFacebookAuthenticated;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserData object) throws IOException {
      // A null value is written as JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("xp");
      // Primitive accessors are boxed here. Keys differ from accessor names: totalXP goes under
      // "xp" and coins under "coin".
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
      userShouldBeFacebookAuthenticatedAdapter.write(jsonWriter, object.userShouldBeFacebookAuthenticated());
      jsonWriter.name("level_up_dates");
      // levelUpDates is @Nullable, so a null here is handed to the map adapter as it is.
      levelUpDatesAdapter.write(jsonWriter, object.levelUpDates());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null UserData, and the token is consumed so the reader
      // stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts from its default, so a missing key keeps the default, and extendedData
      // can only ever be the default.
      long totalXP = this.defaultTotalXP;
      long level = this.defaultLevel;
      long coins = this.defaultCoins;
      String language = this.defaultLanguage;
      Map<String, String> recentOpponents = this.defaultRecentOpponents;
      List<String> enabledLocales = this.defaultEnabledLocales;
      long currentTime = this.defaultCurrentTime;
      int userShouldBeFacebookAuthenticated = this.defaultUserShouldBeFacebookAuthenticated;
      Map<String, String> extendedData = this.defaultExtendedData;
      Map<String, String> levelUpDates = this.defaultLevelUpDates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so the default survives. This check
        // also keeps the built-in Long and Integer adapters from returning null into primitive
        // locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last one wins. Example with
        // UserData.typeAdapter defaults: {"xp":120,"coin":null,"extra":1} gives totalXP 120, coins
        // -1 and level -1, and "extra" is skipped.
        switch (_name) {
          case "xp": {
            // A number outside the long range makes the Long adapter throw, which aborts the whole
            // read.
            totalXP = totalXpAdapter.read(jsonReader);
            continue;
          }
          case "level": {
            level = levelAdapter.read(jsonReader);
            continue;
          }
          case "coin": {
            coins = coinsAdapter.read(jsonReader);
            continue;
          }
          case "locale": {
            language = languageAdapter.read(jsonReader);
            continue;
          }
          case "recent_opponents": {
            recentOpponents = recentOpponentsAdapter.read(jsonReader);
            continue;
          }
          case "enabled_locales": {
            enabledLocales = enabledLocalesAdapter.read(jsonReader);
            continue;
          }
          case "current_time": {
            currentTime = currentTimeAdapter.read(jsonReader);
            continue;
          }
          case "user_should_be_facebook_authenticated": {
            userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticatedAdapter.read(jsonReader);
            continue;
          }
          case "level_up_dates": {
            levelUpDates = levelUpDatesAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, and
          // the loop moves on to the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the value is built only after the whole object has been
      // read.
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
          extendedData,
          levelUpDates);
    }
  }
}
