/*
 * Converts CoopTeamZoom, which holds only a long id, to and from a JSON object such as {"id": 5}
 * using Gson.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_CoopTeamZoom extends $AutoValue_CoopTeamZoom {

  AutoValue_CoopTeamZoom(
      final long id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamZoom> {
    private final TypeAdapter<Long> idAdapter;

    /**
     * Read falls back to this value when id is missing or null; it is 0 unless setDefaultId
     * changes it. For example, {} and {"id":null} both give id 0.
     */
    private long defaultId = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopTeamZoom object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public CoopTeamZoom read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long from the delegate is unboxed into the primitive. The null check above keeps
            // a null from reaching this line.
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamZoom(
          id);
    }
  }
}
