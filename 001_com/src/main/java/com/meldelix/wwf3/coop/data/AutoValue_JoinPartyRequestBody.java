/*
 * Serializes JoinPartyRequestBody, which carries one int teamSize, as a JSON object with the
 * single key team_size, and parses it back with Gson.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_JoinPartyRequestBody extends $AutoValue_JoinPartyRequestBody {

  AutoValue_JoinPartyRequestBody(
      final int teamSize) {
    super(teamSize);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JoinPartyRequestBody> {
    private final TypeAdapter<Integer> teamSizeAdapter;

    /**
     * Used by read when team_size is absent or null. With the default 0, {"other":3} parses to
     * teamSize 0, because the other key is skipped.
     */
    private int defaultTeamSize = 0;

    public GsonTypeAdapter(Gson gson) {
      this.teamSizeAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this for chaining. The new default affects every later read by this adapter
     * instance.
     */
    public GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
      this.defaultTeamSize = defaultTeamSize;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, JoinPartyRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("team_size");
      // The int is boxed for the Integer delegate, so the value is written as a JSON number and
      // never as null.
      teamSizeAdapter.write(jsonWriter, object.teamSize());
      jsonWriter.endObject();
    }

    @Override
    public JoinPartyRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int teamSize = defaultTeamSize;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "team_size": {
            // Unboxes the Integer read by the delegate. A JSON null never reaches this line
            // because it is consumed above.
            teamSize = teamSizeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JoinPartyRequestBody(
          teamSize);
    }
  }
}
