/*
 * Converts a use-item result to and from JSON through a Gson TypeAdapter. The write method emits
 * product_identifier and then game_data, and the read method gathers those two keys into locals
 * before it builds one AutoValue_UseItemWithTileIdsResult. The game_data object goes to whatever
 * adapter the supplied Gson returns for the GameData type, so nested parsing happens there.
 * Defaults set on the adapter fill in any key that is missing or null in the input.
 */
package com.meldelix.wwf3.inventory.data;

import com.chartboost.heliumsdk.impl.UseItemWithTileIdsResultValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; the constructor passes both values to the superclass in the order
 * product identifier, game data.
 */
public final class AutoValue_UseItemWithTileIdsResult extends UseItemWithTileIdsResultValue {
    public AutoValue_UseItemWithTileIdsResult(String productIdentifier, UseItemWithTileIdsResult.GameData gameData) {
        super(productIdentifier, gameData);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult> {

        public final TypeAdapter<String> productIdentifierAdapter;
        public final TypeAdapter<UseItemWithTileIdsResult.GameData> gameDataAdapter;
        public String defaultProductIdentifier = null;
        public UseItemWithTileIdsResult.GameData defaultGameData = null;

        /**
         * Both field adapters are looked up once here and reused by every read and write, so the
         * Gson passed in decides how a GameData is handled.
         */
        public GsonTypeAdapter(Gson gson) {
            this.productIdentifierAdapter = gson.getAdapter(String.class);
            this.gameDataAdapter = gson.getAdapter(UseItemWithTileIdsResult.GameData.class);
        }

        /**
         * Returns this so the default setters can be chained; the new value affects only reads
         * made after the call.
         */
        public GsonTypeAdapter setDefaultProductIdentifier(String object) {
            this.defaultProductIdentifier = object;
            return this;
        }

        public GsonTypeAdapter setDefaultGameData(UseItemWithTileIdsResult.GameData object) {
            this.defaultGameData = object;
            return this;
        }

        @Override
        public void write(JsonWriter out, UseItemWithTileIdsResult object) throws IOException {
            // A null result is written as JSON null rather than as an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("product_identifier");
            productIdentifierAdapter.write(out, object.productIdentifier());
            out.name("game_data");
            gameDataAdapter.write(out, object.gameData());
            out.endObject();
        }

        @Override
        public UseItemWithTileIdsResult read(JsonReader in) throws IOException {
            // A top-level JSON null yields a null result instead of an instance.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String productIdentifier = defaultProductIdentifier;
            UseItemWithTileIdsResult.GameData gameData = defaultGameData;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A key whose value is null is consumed and ignored, so the field keeps its
                // default; for example {"product_identifier":null} yields
                // defaultProductIdentifier, which starts out null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                switch (_name) {
                    case "product_identifier": {
                        productIdentifier = productIdentifierAdapter.read(in);
                        continue;
                    }
                    case "game_data": {
                        gameData = gameDataAdapter.read(in);
                        continue;
                    }
                    default: {
                        // An unrecognised key has its whole value skipped, including nested
                        // objects or arrays, so extra fields do not break parsing.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_UseItemWithTileIdsResult(productIdentifier, gameData);
        }
    }

}
