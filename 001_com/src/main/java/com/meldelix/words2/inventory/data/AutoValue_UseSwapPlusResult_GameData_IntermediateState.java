/*
 * Converts the intermediate state inside swap-plus game data to and from a JSON object with
 * move_index, user_id and partial_moves. The class forwards the three values to
 * UseSwapPlusResultIntermediateStateValue. Its nested Gson adapter writes all three fields and
 * reads them the same way as the other result adapters: it starts from per-instance defaults,
 * overwrites them from matching non-null fields and skips the rest. The partial move list goes
 * through a Gson list adapter whose elements use the adapter Gson resolves for PartialMove.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UseSwapPlusResultIntermediateStateValue;

import java.io.IOException;
import java.util.List;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState extends UseSwapPlusResultIntermediateStateValue {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState(int moveIndex, int userId,
      List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves) {
    super(moveIndex, userId, partialMoves);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState> {

    private final TypeAdapter<Integer> moveIndexAdapter;
    private final TypeAdapter<Integer> userIdAdapter;
    private final TypeAdapter<List<UseSwapPlusResult.GameData.IntermediateState.PartialMove>> partialMovesAdapter;
    /**
     * The two int defaults start at 0, so a missing or null move_index or user_id reads back as 0
     * unless a setter changed it.
     */
    private int moveIndexDefault = 0;
    private int userIdDefault = 0;
    private List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMovesDefault = null;

    public GsonTypeAdapter(Gson gson) {
      this.moveIndexAdapter = gson.getAdapter(Integer.class);
      this.userIdAdapter = gson.getAdapter(Integer.class);
      // The parameterized TypeToken is wildcard-typed, so the adapter comes back untyped and must
      // be cast. The token carries the element type, so each list entry is handled as a
      // PartialMove.
      this.partialMovesAdapter = (TypeAdapter<List<UseSwapPlusResult.GameData.IntermediateState.PartialMove>>) gson.getAdapter(TypeToken.getParameterized(List.class, UseSwapPlusResult.GameData.IntermediateState.PartialMove.class));
    }

    public GsonTypeAdapter setDefaultMoveIndex(int moveIndex) {
      this.moveIndexDefault = moveIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(int userId) {
      this.userIdDefault = userId;
      return this;
    }

    public GsonTypeAdapter setDefaultPartialMoves(List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves) {
      this.partialMovesDefault = partialMoves;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UseSwapPlusResult.GameData.IntermediateState object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("move_index");
      moveIndexAdapter.write(jsonWriter, object.moveIndex());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("partial_moves");
      partialMovesAdapter.write(jsonWriter, object.partialMoves());
      jsonWriter.endObject();
    }

    @Override
    public UseSwapPlusResult.GameData.IntermediateState read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int moveIndex = moveIndexDefault;
      int userId = userIdDefault;
      List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves = partialMovesDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null tokens are consumed and skipped before the switch, which also keeps a null Integer
        // from being unboxed into moveIndex or userId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "move_index": {
            moveIndex = moveIndexAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "partial_moves": {
            // An empty JSON array gives an empty list. An absent or null partial_moves leaves
            // partialMovesDefault, which is null unless set.
            partialMoves = partialMovesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UseSwapPlusResult_GameData_IntermediateState(moveIndex, userId, partialMoves);
    }
  }

}
