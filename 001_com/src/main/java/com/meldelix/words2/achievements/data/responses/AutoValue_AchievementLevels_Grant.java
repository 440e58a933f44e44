/*
 * Converts a level grant, a single optional package name, between JSON and its value type. read
 * takes the package name from the package_identifier key and otherwise falls back to a settable
 * default. write emits that one key.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementLevelsGrant;

import java.io.IOException;

final class AutoValue_AchievementLevels_Grant extends BaseAchievementLevelsGrant {

  AutoValue_AchievementLevels_Grant(
      @Nullable String packageName) {
    super(packageName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementLevels.Grant> {

    private final TypeAdapter<String> packageNameAdapter;
    private String defaultPackageName = null;

    public GsonTypeAdapter(Gson gson) {
      this.packageNameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPackageName(String defaultPackageName) {
      this.defaultPackageName = defaultPackageName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementLevels.Grant object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The package name is stored under the JSON key package_identifier.
      jsonWriter.name("package_identifier");
      packageNameAdapter.write(jsonWriter, object.packageName());
      jsonWriter.endObject();
    }

    @Override
    public AchievementLevels.Grant read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String packageName = defaultPackageName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for package_identifier leaves packageName at its default, which is the
        // same result as omitting the key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "package_identifier": {
            packageName = packageNameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"package_identifier":"pkg.a"} gives a grant with "pkg.a", while {} gives one
      // with defaultPackageName.
      return new AutoValue_AchievementLevels_Grant(packageName);
    }
  }
}
