/*
 * Holds a create-game request body that carries one nested game-data value, together with a Gson
 * adapter. The adapter writes that value under the single "game" property and reads it back
 * through the nested adapter taken from the same Gson instance.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateGameRequestBody extends $AutoValue_CreateGameRequestBody {

  AutoValue_CreateGameRequestBody(
      CreateGameRequestBody.CreateGameData createGameData) {
    super(createGameData);
  }

  /**
   * Reading starts from the value given to setDefaultCreateGameData (null unless set), so a
   * missing "game" property still produces a body carrying that default.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateGameRequestBody> {

    private final TypeAdapter<CreateGameRequestBody.CreateGameData> createGameDataAdapter;
    private CreateGameRequestBody.CreateGameData defaultCreateGameData = null;

    public GsonTypeAdapter(Gson gson) {
      this.createGameDataAdapter = gson.getAdapter(CreateGameRequestBody.CreateGameData.class);
    }

    public GsonTypeAdapter setDefaultCreateGameData(CreateGameRequestBody.CreateGameData defaultCreateGameData) {
      this.defaultCreateGameData = defaultCreateGameData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateGameRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game");
      createGameDataAdapter.write(jsonWriter, object.createGameData());
      jsonWriter.endObject();
    }

    @Override
    public CreateGameRequestBody read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns a null body rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CreateGameRequestBody.CreateGameData createGameData = this.defaultCreateGameData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A property whose value is JSON null is consumed and skipped, so it never replaces the
        // default; for example, {"game":null} still yields the default game data.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "game": {
            createGameData = createGameDataAdapter.read(jsonReader);
            break;
          }
          // Unknown property names are skipped whole, including nested objects or arrays, so extra
          // server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateGameRequestBody(createGameData);
    }
  }
}
