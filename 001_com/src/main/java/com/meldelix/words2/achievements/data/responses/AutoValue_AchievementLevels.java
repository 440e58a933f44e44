/*
 * Converts the achievement level table between a JSON object with a single levels array and its
 * value type. The list adapter comes from Gson for List of Level, so each element is handled by
 * whatever adapter Gson provides for Level. The class and its constructor are public, so code
 * outside this package can build the value directly as well as through read.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementLevels;

import java.io.IOException;
import java.util.List;

public final class AutoValue_AchievementLevels extends BaseAchievementLevels {

  public AutoValue_AchievementLevels(
      List<AchievementLevels.Level> achievementLevels) {
    super(achievementLevels);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementLevels> {

    private final TypeAdapter<List<AchievementLevels.Level>> levelsAdapter;
    /**
     * Returned by reference when levels is missing or null, so without a setter the result holds a
     * null list rather than an empty one.
     */
    private List<AchievementLevels.Level> defaultAchievementLevels = null;

    public GsonTypeAdapter(Gson gson) {
      // The cast is unchecked because getParameterized returns a TypeToken<?>; the token names the
      // same List of Level type.
      this.levelsAdapter = (TypeAdapter<List<AchievementLevels.Level>>) gson.getAdapter(TypeToken.getParameterized(List.class, AchievementLevels.Level.class));
    }

    public GsonTypeAdapter setDefaultAchievementLevels(List<AchievementLevels.Level> defaultAchievementLevels) {
      this.defaultAchievementLevels = defaultAchievementLevels;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementLevels object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The output always has the shape {"levels":[...]}.
      jsonWriter.beginObject();
      jsonWriter.name("levels");
      levelsAdapter.write(jsonWriter, object.achievementLevels());
      jsonWriter.endObject();
    }

    @Override
    public AchievementLevels read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<AchievementLevels.Level> achievementLevels = defaultAchievementLevels;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // levels is the only recognised key, and any other key is skipped.
          case "levels": {
            achievementLevels = levelsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"levels":[],"version":2} gives an empty list, and version is ignored.
      return new AutoValue_AchievementLevels(achievementLevels);
    }
  }
}
