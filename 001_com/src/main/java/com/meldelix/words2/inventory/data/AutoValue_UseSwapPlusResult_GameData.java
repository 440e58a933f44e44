/*
 * Converts the game data of a swap-plus result to and from a JSON object with game_id and
 * intermediate_state. The class forwards both values to UseSwapPlusResultGameDataValue. Its nested
 * Gson adapter writes both fields and reads them back, keeping the configured default for any
 * field that is missing, null or unknown. It delegates intermediate_state to the adapter Gson
 * resolves for that type.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UseSwapPlusResultGameDataValue;

import java.io.IOException;

final class AutoValue_UseSwapPlusResult_GameData extends UseSwapPlusResultGameDataValue {
  AutoValue_UseSwapPlusResult_GameData(long gameId,
      UseSwapPlusResult.GameData.IntermediateState intermediateState) {
    super(gameId, intermediateState);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData> {

    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<UseSwapPlusResult.GameData.IntermediateState> intermediateStateAdapter;
    /**
     * gameId is a primitive, so its default is 0L rather than null. A game_id that is absent or
     * null reads back as this value unless setDefaultGameId changed it.
     */
    private long gameIdDefault = 0L;
    private UseSwapPlusResult.GameData.IntermediateState intermediateStateDefault = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.intermediateStateAdapter = gson.getAdapter(UseSwapPlusResult.GameData.IntermediateState.class);
    }

    public GsonTypeAdapter setDefaultGameId(long gameId) {
      this.gameIdDefault = gameId;
      return this;
    }

    public GsonTypeAdapter setDefaultIntermediateState(UseSwapPlusResult.GameData.IntermediateState intermediateState) {
      this.intermediateStateDefault = intermediateState;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UseSwapPlusResult.GameData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      // The primitive game id is boxed to Long for the Long adapter.
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("intermediate_state");
      intermediateStateAdapter.write(jsonWriter, object.intermediateState());
      jsonWriter.endObject();
    }

    @Override
    public UseSwapPlusResult.GameData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long gameId = gameIdDefault;
      UseSwapPlusResult.GameData.IntermediateState intermediateState = intermediateStateDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens here also keeps the Long returned by gameIdAdapter from being null,
        // which would otherwise throw when unboxed into the primitive gameId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "game_id": {
            // For example {"game_id": 42} sets gameId to 42 and leaves intermediateState at its
            // default.
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "intermediate_state": {
            intermediateState = intermediateStateAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UseSwapPlusResult_GameData(gameId, intermediateState);
    }
  }

}
