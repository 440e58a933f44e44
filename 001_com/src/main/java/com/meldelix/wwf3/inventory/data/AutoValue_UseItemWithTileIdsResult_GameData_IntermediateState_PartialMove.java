/*
 * Converts a single partial move to and from JSON. Three of its JSON keys differ from the Java
 * names: "ts" holds createdAt, "id" holds partialMoveId and "metadata" holds metaData, while type
 * and board_checksum match. The write method emits the five keys in a fixed order. The read method
 * starts from the adapter's defaults, overwrites each recognised key, skips unknown or null ones,
 * and then calls the five-argument constructor. The nested metadata object is handed to the
 * adapter Gson resolves for MetaData.
 */
package com.meldelix.wwf3.inventory.data;

import com.chartboost.heliumsdk.impl.PartialMoveValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor takes type, createdAt, partialMoveId, boardChecksum, metaData and passes them to
 * the superclass unchanged.
 */
public final class AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove extends PartialMoveValue {
    public AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove(String type, long createdAt, String partialMoveId, int boardChecksum,
            UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
        super(type, createdAt, partialMoveId, boardChecksum, metaData);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> {

        /**
         * Two separate String adapter fields, one for type and one for id, come from the same
         * lookup; each field is read and written only through its own adapter.
         */
        public final TypeAdapter<String> typeStringAdapter;
        public final TypeAdapter<Long> createdAtAdapter;
        public final TypeAdapter<String> partialMoveIdAdapter;
        public final TypeAdapter<Integer> boardChecksumAdapter;
        public final TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData> metaDataAdapter;
        public String defaultType = null;
        /**
         * With no "ts" key, createdAt reads as this value, 0 unless setDefaultCreatedAt was
         * called.
         */
        public long defaultCreatedAt = 0;
        public String defaultPartialMoveId = null;
        /**
         * Same fallback rule for board_checksum: 0 when the key is missing or null.
         */
        public int defaultBoardChecksum = 0;
        public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData defaultMetaData = null;

        public GsonTypeAdapter(Gson gson) {
            this.typeStringAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(Long.class);
            this.partialMoveIdAdapter = gson.getAdapter(String.class);
            this.boardChecksumAdapter = gson.getAdapter(Integer.class);
            this.metaDataAdapter = gson.getAdapter(UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData.class);
        }

        public GsonTypeAdapter setDefaultType(String object) {
            this.defaultType = object;
            return this;
        }

        public GsonTypeAdapter setDefaultCreatedAt(long object) {
            this.defaultCreatedAt = object;
            return this;
        }

        public GsonTypeAdapter setDefaultPartialMoveId(String object) {
            this.defaultPartialMoveId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultBoardChecksum(int object) {
            this.defaultBoardChecksum = object;
            return this;
        }

        public GsonTypeAdapter setDefaultMetaData(UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData object) {
            this.defaultMetaData = object;
            return this;
        }

        @Override
        public void write(JsonWriter out, UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove object)
                throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("type");
            typeStringAdapter.write(out, object.type());
            // Written under the short key "ts", so code that reads this JSON must look for "ts",
            // not createdAt.
            out.name("ts");
            createdAtAdapter.write(out, object.createdAt());
            // The partial move id is emitted under "id".
            out.name("id");
            partialMoveIdAdapter.write(out, object.partialMoveId());
            out.name("board_checksum");
            boardChecksumAdapter.write(out, object.boardChecksum());
            out.name("metadata");
            metaDataAdapter.write(out, object.metaData());
            out.endObject();
        }

        @Override
        public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove read(JsonReader in)
                throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String type = defaultType;
            long createdAt = defaultCreatedAt;
            String partialMoveId = defaultPartialMoveId;
            int boardChecksum = defaultBoardChecksum;
            UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData = defaultMetaData;
            while (in.hasNext()) {
                String _name = in.nextName();
                // This check matters for createdAt and boardChecksum, which are primitives:
                // letting a null reach their adapters would produce a null box that throws on
                // unboxing.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = typeStringAdapter.read(in);
                        continue;
                    }
                    case "ts": {
                        // For example, {"type":"x","ts":5,"id":"a","board_checksum":7} sets
                        // createdAt to 5 and leaves metaData at defaultMetaData, which starts
                        // null.
                        createdAt = createdAtAdapter.read(in);
                        continue;
                    }
                    case "id": {
                        partialMoveId = partialMoveIdAdapter.read(in);
                        continue;
                    }
                    case "board_checksum": {
                        // A checksum value outside the int range makes the Integer adapter throw
                        // instead of wrapping around.
                        boardChecksum = boardChecksumAdapter.read(in);
                        continue;
                    }
                    case "metadata": {
                        // The whole metadata object, including its own null and unknown-key
                        // handling, is read by the MetaData adapter.
                        metaData = metaDataAdapter.read(in);
                        continue;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The argument order must match the constructor; type and partialMoveId are both
            // String, so swapping them would compile but mix up the fields.
            return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove(type, createdAt, partialMoveId, boardChecksum, metaData);
        }
    }

}
