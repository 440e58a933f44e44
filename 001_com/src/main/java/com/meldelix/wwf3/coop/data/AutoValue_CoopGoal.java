/*
 * Concrete CoopGoal value class with a Gson adapter that writes and reads an int "value" and a
 * CoopGoalType "type". The writer emits both keys. The reader starts from defaults of 0 and null,
 * takes non-null values for known keys and skips everything else.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopGoal extends $AutoValue_CoopGoal {

  AutoValue_CoopGoal(
      int value,
      CoopGoalType type) {
    super(value, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopGoal> {
    private final TypeAdapter<Integer> valueAdapter;
    private final TypeAdapter<CoopGoalType> typeAdapter;
    /**
     * Used when "value" is missing or null; for example, {"type":X} reads as value 0.
     */
    private int defaultValue = 0;
    private CoopGoalType defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.valueAdapter = gson.getAdapter(Integer.class);
      this.typeAdapter = gson.getAdapter(CoopGoalType.class);
    }

    public GsonTypeAdapter setDefaultValue(int defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultType(CoopGoalType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopGoal object) throws IOException {
      // A null goal is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.value());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.endObject();
    }

    @Override
    public CoopGoal read(JsonReader jsonReader) throws IOException {
      // A JSON null input yields a null goal.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int value = this.defaultValue;
      CoopGoalType type = this.defaultType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys leave the matching field at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "value": {
            // The Integer from the adapter is unboxed into the int local.
            value = valueAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than "value" and "type" are skipped without error.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopGoal(value, type);
    }
  }
}
