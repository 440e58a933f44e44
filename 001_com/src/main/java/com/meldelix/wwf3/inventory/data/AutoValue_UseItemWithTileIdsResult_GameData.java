/*
 * Maps the game data object to and from JSON, with game_id as a long and intermediate_state as a
 * nested object, using the same read loop as the result adapter. Reading starts from the adapter's
 * defaults, replaces each value found under its key, and ends by constructing
 * AutoValue_UseItemWithTileIdsResult_GameData. The intermediate state is handed to the adapter
 * that the Gson instance resolves for that type, which links this level to the one below it.
 */
package com.meldelix.wwf3.inventory.data;

import com.chartboost.heliumsdk.impl.GameDataValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseItemWithTileIdsResult_GameData extends GameDataValue {
    public AutoValue_UseItemWithTileIdsResult_GameData(long gameId,
            UseItemWithTileIdsResult.GameData.IntermediateState intermediateState) {
        super(gameId, intermediateState);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult.GameData> {

        public final TypeAdapter<Long> gameIdAdapter;
        public final TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState> intermediateStateAdapter;
        /**
         * Applies when game_id is absent or null; because the field is a primitive, a missing id
         * reads as 0 unless setDefaultGameId changed it.
         */
        public long defaultGameId = 0;
        public UseItemWithTileIdsResult.GameData.IntermediateState defaultIntermediateState = null;

        public GsonTypeAdapter(Gson gson) {
            // The boxed Long adapter serves the primitive field: reads unbox its result and writes
            // box gameId().
            this.gameIdAdapter = gson.getAdapter(Long.class);
            this.intermediateStateAdapter = gson.getAdapter(UseItemWithTileIdsResult.GameData.IntermediateState.class);
        }

        public GsonTypeAdapter setDefaultGameId(long object) {
            this.defaultGameId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultIntermediateState(UseItemWithTileIdsResult.GameData.IntermediateState object) {
            this.defaultIntermediateState = object;
            return this;
        }

        @Override
        public void write(JsonWriter out, UseItemWithTileIdsResult.GameData object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("game_id");
            // gameId() is boxed on its way to the adapter, so this member is never null, unlike
            // intermediate_state.
            gameIdAdapter.write(out, object.gameId());
            out.name("intermediate_state");
            intermediateStateAdapter.write(out, object.intermediateState());
            out.endObject();
        }

        @Override
        public UseItemWithTileIdsResult.GameData read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            long gameId = defaultGameId;
            UseItemWithTileIdsResult.GameData.IntermediateState intermediateState = defaultIntermediateState;
            while (in.hasNext()) {
                String _name = in.nextName();
                // The null check must come before the switch, because the Long adapter returns
                // null for a JSON null and unboxing that into gameId would throw.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "game_id": {
                        // Unboxes the adapter's Long into the primitive local; for example
                        // {"game_id":42} sets gameId to 42 and leaves intermediateState at its
                        // default.
                        gameId = gameIdAdapter.read(in);
                        continue;
                    }
                    case "intermediate_state": {
                        intermediateState = intermediateStateAdapter.read(in);
                        continue;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader sits just after this object for the
            // caller's next token.
            in.endObject();
            return new AutoValue_UseItemWithTileIdsResult_GameData(gameId, intermediateState);
        }
    }

}
