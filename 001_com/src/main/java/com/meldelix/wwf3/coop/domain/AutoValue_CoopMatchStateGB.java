/*
 * Serializes CoopMatchStateGB, a wrapper around a single CoopGameState, as a JSON object whose
 * only key is state. The nested adapter passes the inner value to Gson's adapter for CoopGameState
 * and writes a JSON null for a null wrapper. On read it ignores unknown keys and explicit nulls,
 * so the state falls back to a default that setDefaultState can set.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopGameState;

import java.io.IOException;

final class AutoValue_CoopMatchStateGB extends $AutoValue_CoopMatchStateGB {

  AutoValue_CoopMatchStateGB(final CoopGameState state) {
    super(state);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopMatchStateGB> {
    private final TypeAdapter<CoopGameState> stateAdapter;
    /**
     * This default is null unless changed, so {} or {"state":null} reads as a wrapper holding a
     * null state rather than as a null wrapper.
     */
    private CoopGameState defaultState = null;

    public GsonTypeAdapter(final Gson gson) {
      stateAdapter = gson.getAdapter(CoopGameState.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopMatchStateGB object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.state());
      jsonWriter.endObject();
    }

    @Override
    public CoopMatchStateGB read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopGameState state = defaultState;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "state":
            state = stateAdapter.read(jsonReader);
            break;
          default:
            // Any key other than state is skipped without error.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopMatchStateGB(state);
    }

    public GsonTypeAdapter setDefaultState(CoopGameState defaultState) {
      this.defaultState = defaultState;
      return this;
    }
  }
}
