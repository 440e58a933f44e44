/*
 * Converts a send-move response to and from a JSON object holding the raw game under assigned_game
 * and a CoopParty under party. The nested adapter fetches a JsonObject adapter and Gson's
 * CoopParty adapter once. write emits both keys in order, and read fills each one from its key,
 * falling back to the adapter's settable default when the key is absent or null.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopSendMoveResponse extends $AutoValue_CoopSendMoveResponse {
  AutoValue_CoopSendMoveResponse(
      final JsonObject game,
      final CoopParty party) {
    super(game, party);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopSendMoveResponse> {
    private JsonObject defaultGame = null;
    private CoopParty defaultParty = null;
    /**
     * The game stays an untyped JsonObject tree, so its contents are not checked here and callers
     * read it field by field.
     */
    private final TypeAdapter<JsonObject> gameAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gameAdapter = gson.getAdapter(JsonObject.class);
      this.partyAdapter = gson.getAdapter(CoopParty.class);
    }

    public final void write(final JsonWriter jsonWriter, final CoopSendMoveResponse value) throws IOException {
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The accessor game() is written under assigned_game; read uses the same key.
      jsonWriter.name("assigned_game");
      this.gameAdapter.write(jsonWriter, value.game());
      jsonWriter.name("party");
      this.partyAdapter.write(jsonWriter, value.party());
      jsonWriter.endObject();
    }

    public final CoopSendMoveResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      JsonObject game = this.defaultGame;
      CoopParty party = this.defaultParty;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null values and unknown keys leave a field at its default, which is null unless a setter
        // changed it; e.g. {"party": null} gives a response with a null party.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "assigned_game": {
            game = this.gameAdapter.read(jsonReader);
            break;
          }
          case "party": {
            party = this.partyAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopSendMoveResponse(
      game,
      party);
    }

    /**
     * Chained setters; they only affect reads that start after the call.
     */
    public final com.meldelix.wwf3.coop.data.AutoValue_CoopSendMoveResponse.GsonTypeAdapter setDefaultGame(final JsonObject defaultGame) {
      this.defaultGame = defaultGame;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopSendMoveResponse.GsonTypeAdapter setDefaultParty(final CoopParty defaultParty) {
      this.defaultParty = defaultParty;
      return this;
    }
  }
}
