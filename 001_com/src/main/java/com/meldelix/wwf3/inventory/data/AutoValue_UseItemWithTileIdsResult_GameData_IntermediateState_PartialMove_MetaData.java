/*
 * Serializes the partial move metadata, which holds one string under tile_ids. The string is read
 * and written as it is, with no splitting into separate ids. The adapter follows the same pattern
 * as the others: JSON null maps to a null instance, a missing or null key falls back to
 * defaultTileIds, and other keys are skipped.
 */
package com.meldelix.wwf3.inventory.data;

import com.chartboost.heliumsdk.impl.TileIdsMetaData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Wraps the single tileIds string and passes it straight to the superclass.
 */
public final class AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData extends TileIdsMetaData {
    public AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData(String tileIds) {
        super(tileIds);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData> {

        public final TypeAdapter<String> tileIdsAdapter;
        /**
         * Starts null, which matches the nullable tileIds() accessor; setDefaultTileIds lets reads
         * substitute another value when the key is missing.
         */
        public String defaultTileIds = null;

        public GsonTypeAdapter(Gson gson) {
            this.tileIdsAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultTileIds(String object) {
            this.defaultTileIds = object;
            return this;
        }

        @Override
        public void write(JsonWriter out,
                UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("tile_ids");
            // A null tileIds() is handed to the String adapter, and whether the name then appears
            // with null depends on the writer's serializeNulls setting.
            tileIdsAdapter.write(out, object.tileIds());
            out.endObject();
        }

        @Override
        public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData read(JsonReader in)
                throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String tileIds = defaultTileIds;
            while (in.hasNext()) {
                String _name = in.nextName();
                // For example {"tile_ids":null} leaves tileIds at defaultTileIds rather than
                // storing an explicit null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "tile_ids": {
                        tileIds = tileIdsAdapter.read(in);
                        continue;
                    }
                    default: {
                        // For example {"tile_ids":"a","extra":[1,2]} skips the whole array and
                        // yields tileIds "a".
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // An empty JSON object {} still produces an instance, holding only the default.
            return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData(tileIds);
        }
    }

}
