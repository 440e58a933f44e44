/*
 * Holds the inner create-game payload, which carries a single GameData value, together with a Gson
 * adapter. The adapter writes that value under "game_data" and reads it back through the GameData
 * adapter from the same Gson instance.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateGameRequestBody_CreateGameData extends $AutoValue_CreateGameRequestBody_CreateGameData {

  AutoValue_CreateGameRequestBody_CreateGameData(
      GameData gameData) {
    super(gameData);
  }

  /**
   * A missing or null "game_data" leaves the value given to setDefaultGameData, which stays null
   * unless that setter was called first.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateGameRequestBody.CreateGameData> {

    private final TypeAdapter<GameData> gameDataAdapter;
    private GameData defaultGameData = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameDataAdapter = gson.getAdapter(GameData.class);
    }

    public GsonTypeAdapter setDefaultGameData(GameData defaultGameData) {
      this.defaultGameData = defaultGameData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateGameRequestBody.CreateGameData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_data");
      gameDataAdapter.write(jsonWriter, object.gameData());
      jsonWriter.endObject();
    }

    @Override
    public CreateGameRequestBody.CreateGameData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields a null payload.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      GameData gameData = this.defaultGameData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON-null property value is consumed and ignored, so {"game_data":null} yields the
        // default GameData rather than overwriting it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "game_data": {
            gameData = gameDataAdapter.read(jsonReader);
            break;
          }
          // Any property other than "game_data" is skipped whole; for example,
          // {"game_data":{...},"extra":[1,2]} reads only the first property.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateGameRequestBody_CreateGameData(gameData);
    }
  }
}
