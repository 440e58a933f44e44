/*
 * Converts RandomTileBagRule values to and from a JSON object holding the single key first. write
 * emits first even when it is null. read returns null for a JSON null; otherwise it starts from
 * the configurable default, overwrites it with a non-null first value and ignores any other key.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_RandomTileBagRule extends $AutoValue_RandomTileBagRule {

  public AutoValue_RandomTileBagRule(
      @Nullable java.lang.Boolean first) {
    super(first);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RandomTileBagRule> {
    private final TypeAdapter<Boolean> firstAdapter;
    /**
     * Used by read when first is absent or JSON null; set it through setDefaultFirst, which
     * returns this for chaining.
     */
    private java.lang.Boolean defaultFirst = null;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultFirst(java.lang.Boolean defaultFirst) {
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
      java.lang.Boolean first = defaultFirst;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so {"first":null} yields the default rather than
        // null, unless the default itself is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first": {
            first = firstAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped with their whole value so the loop can continue at the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RandomTileBagRule(first);
    }
  }
}
