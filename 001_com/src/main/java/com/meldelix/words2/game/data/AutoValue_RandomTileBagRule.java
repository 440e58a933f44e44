/*
 * Converts a rule whose only value is a nullable first flag to and from a JSON object holding a
 * single key, first. The nested adapter writes that key on every call. Read starts from a settable
 * default, overwrites it only when the key carries a non-null value, and ignores all other keys.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RandomTileBagRule extends $AutoValue_RandomTileBagRule {
  AutoValue_RandomTileBagRule(
      @Nullable java.lang.Boolean first) {
    super(first);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RandomTileBagRule> {
    private final TypeAdapter<Boolean> firstAdapter;
    private Boolean defaultFirst = null;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RandomTileBagRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.endObject();
    }

    @Override
    public RandomTileBagRule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean first = defaultFirst;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves first at defaultFirst rather than setting it to null, so {"first":
        // null} and {} read the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first":
            first = firstAdapter.read(jsonReader);
            break;
          default:
            // Unrecognised keys are skipped whole, including any nested objects or arrays under
            // them.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RandomTileBagRule(first);
    }
  }
}
