/*
 * Serializes the intermediate state, made up of two ints and a list of partial moves, following
 * the same default-then-override read pattern as the other adapters. The list is handled by a
 * parameterized List adapter taken from the Gson instance, so each element goes to whatever
 * adapter Gson resolves for PartialMove. Keys are written in the order move_index, user_id,
 * partial_moves. When reading, an absent or null key keeps the adapter's default, and unknown keys
 * are skipped.
 */
package com.meldelix.wwf3.inventory.data;

import com.chartboost.heliumsdk.impl.IntermediateStateValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * The constructor passes moveIndex, userId and partialMoves to the superclass in that order; the
 * two ints share a type, so swapping them would still compile.
 */
public final class AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState extends IntermediateStateValue {
    public AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState(int moveIndex, int userId,
            List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves) {
        super(moveIndex, userId, partialMoves);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState> {

        public final TypeAdapter<Integer> moveIndexAdapter;
        public final TypeAdapter<Integer> userIdAdapter;
        /**
         * Typed as List of PartialMove so Gson knows the element type, which a plain List.class
         * lookup would lose.
         */
        public final TypeAdapter<List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove>> partialMovesAdapter;
        /**
         * Primitive defaults start at 0; a response without move_index or user_id produces 0 for
         * that field.
         */
        public int defaultMoveIndex = 0;
        public int defaultUserId = 0;
        /**
         * When partial_moves is absent, the read passes this very list object to the constructor,
         * so every such result refers to the same default list.
         */
        public List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> defaultPartialMoves = null;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.moveIndexAdapter = gson.getAdapter(Integer.class);
            this.userIdAdapter = gson.getAdapter(Integer.class);
            // getAdapter with a TypeToken built at runtime returns a wildcard-typed adapter, so
            // this unchecked cast restores the element type; it is why the constructor suppresses
            // the warning.
            this.partialMovesAdapter = (TypeAdapter<List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove>>)
                    gson.getAdapter(TypeToken.getParameterized(List.class,
                            UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.class));
        }

        public GsonTypeAdapter setDefaultMoveIndex(int object) {
            this.defaultMoveIndex = object;
            return this;
        }

        public GsonTypeAdapter setDefaultUserId(int object) {
            this.defaultUserId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultPartialMoves(List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> object) {
            this.defaultPartialMoves = object;
            return this;
        }

        @Override
        public void write(JsonWriter out, UseItemWithTileIdsResult.GameData.IntermediateState object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("move_index");
            moveIndexAdapter.write(out, object.moveIndex());
            out.name("user_id");
            // userId() is boxed for the Integer adapter, so user_id cannot be null here, while
            // partial_moves can be.
            userIdAdapter.write(out, object.userId());
            out.name("partial_moves");
            partialMovesAdapter.write(out, object.partialMoves());
            out.endObject();
        }

        @Override
        public UseItemWithTileIdsResult.GameData.IntermediateState read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            int moveIndex = defaultMoveIndex;
            int userId = defaultUserId;
            List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves = defaultPartialMoves;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Skipping a null before the switch keeps the Integer adapter from returning null,
                // which would throw when unboxed into moveIndex or userId.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "move_index": {
                        // A number outside the int range makes the Integer adapter throw rather
                        // than truncate.
                        moveIndex = moveIndexAdapter.read(in);
                        continue;
                    }
                    case "user_id": {
                        userId = userIdAdapter.read(in);
                        continue;
                    }
                    case "partial_moves": {
                        // An empty array gives an empty list; each element is read in turn by the
                        // PartialMove adapter, which may return null for a null element.
                        partialMoves = partialMovesAdapter.read(in);
                        continue;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState(moveIndex, userId, partialMoves);
        }
    }

}
