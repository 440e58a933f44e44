/*
 * Converts one achievement level between JSON and its value type, which holds a level number, the
 * XP needed for the next level and an optional grant. Integer delegates handle the two numbers,
 * and the grant is handled by the adapter Gson provides for Grant. read fills defaults for absent
 * or null keys, and write emits level, xp_to_next_level and grant in that order.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementLevelsLevel;

import java.io.IOException;

final class AutoValue_AchievementLevels_Level extends BaseAchievementLevelsLevel {

  AutoValue_AchievementLevels_Level(
      int level,
      int xpToNextLevel,
      AchievementLevels.Grant levelGrant) {
    super(level, xpToNextLevel, levelGrant);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementLevels.Level> {

    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<Integer> xpToNextLevelAdapter;
    /**
     * Defaults set on this adapter do not reach the nested Grant's own fields, because those are
     * decoded by a separate adapter obtained from Gson.
     */
    private final TypeAdapter<AchievementLevels.Grant> levelGrantAdapter;
    private int defaultLevel = 0;
    private int defaultXpToNextLevel = 0;
    /**
     * A level read without a grant key has a null levelGrant unless a default grant is set.
     */
    private AchievementLevels.Grant defaultLevelGrant = null;

    public GsonTypeAdapter(Gson gson) {
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.xpToNextLevelAdapter = gson.getAdapter(Integer.class);
      this.levelGrantAdapter = gson.getAdapter(AchievementLevels.Grant.class);
    }

    public GsonTypeAdapter setDefaultLevel(int defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultXpToNextLevel(int defaultXpToNextLevel) {
      this.defaultXpToNextLevel = defaultXpToNextLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultLevelGrant(AchievementLevels.Grant defaultLevelGrant) {
      this.defaultLevelGrant = defaultLevelGrant;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementLevels.Level object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("xp_to_next_level");
      // The JSON key is xp_to_next_level and the nested grant goes under grant, both matching the
      // cases in read.
      xpToNextLevelAdapter.write(jsonWriter, object.xpToNextLevel());
      jsonWriter.name("grant");
      levelGrantAdapter.write(jsonWriter, object.levelGrant());
      jsonWriter.endObject();
    }

    @Override
    public AchievementLevels.Level read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int level = defaultLevel;
      int xpToNextLevel = defaultXpToNextLevel;
      AchievementLevels.Grant levelGrant = defaultLevelGrant;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here protects the two int locals from unboxing a null Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "level": {
            level = levelAdapter.read(jsonReader);
            break;
          }
          // Example: {"level":4,"xp_to_next_level":250} gives level 4, xpToNextLevel 250, and
          // levelGrant at its default.
          case "xp_to_next_level": {
            xpToNextLevel = xpToNextLevelAdapter.read(jsonReader);
            break;
          }
          // The grant value is read as a whole nested object by the Grant adapter, which leaves
          // the reader after that object for the next key.
          case "grant": {
            levelGrant = levelGrantAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Levels are not checked for range or order, so negative or repeated level numbers pass
      // through unchanged.
      return new AutoValue_AchievementLevels_Level(level, xpToNextLevel, levelGrant);
    }
  }
}
