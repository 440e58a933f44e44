/*
 * Defines the concrete tileset metadata record and a Gson adapter that converts it to and from a
 * JSON object with the keys serverId, user_id, equipped_tileset_id and display_toggle. The
 * setDefault methods store per-field fallback values on the adapter. read starts from those
 * fallbacks, overwrites each field whose key appears with a non-null value, and builds a new
 * record from the four results. write always emits the same four keys in a fixed order, and an
 * unknown key on input is skipped.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseCustomTilesetMetaDataDatabaseModel;

import java.io.IOException;

/**
 * Only forwards its four values to the base class constructor.
 */
public final class AutoValue_CustomTilesetMetaDataDatabaseModel extends BaseCustomTilesetMetaDataDatabaseModel {
    public AutoValue_CustomTilesetMetaDataDatabaseModel(
            long serverId,
            long userId,
            String equippedTilesetId,
            boolean displayToggle) {
        super(serverId, userId, equippedTilesetId, displayToggle);
    }

    /**
     * The fallback fields are instance state used by every later read on this adapter. Each setter
     * returns this, so the setters can be chained right after construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetMetaDataDatabaseModel> {
        private final TypeAdapter<Long> serverIdAdapter;
        private final TypeAdapter<Long> userIdAdapter;
        private final TypeAdapter<String> equippedTilesetIdAdapter;
        private final TypeAdapter<Boolean> displayToggleAdapter;
        private long serverId = 0L;
        private long userId = 0L;
        private String equippedTilesetId = null;
        private boolean displayToggle = false;

        public GsonTypeAdapter(Gson gson) {
            // Both id fields use Gson's Long adapter, which reads with nextLong, so a fractional
            // or out-of-range number fails with JsonSyntaxException.
            this.serverIdAdapter = gson.getAdapter(Long.class);
            this.userIdAdapter = gson.getAdapter(Long.class);
            this.equippedTilesetIdAdapter = gson.getAdapter(String.class);
            this.displayToggleAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultServerId(long serverId) {
            this.serverId = serverId;
            return this;
        }

        public GsonTypeAdapter setDefaultUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public GsonTypeAdapter setDefaultEquippedTilesetId(String equippedTilesetId) {
            this.equippedTilesetId = equippedTilesetId;
            return this;
        }

        public GsonTypeAdapter setDefaultDisplayToggle(boolean displayToggle) {
            this.displayToggle = displayToggle;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CustomTilesetMetaDataDatabaseModel object) throws IOException {
            // A null model is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // These key strings must match the cases in read for a written object to parse back.
            // serverId is camelCase, while the other keys are snake_case.
            jsonWriter.name("serverId");
            serverIdAdapter.write(jsonWriter, object.serverId());
            jsonWriter.name("user_id");
            userIdAdapter.write(jsonWriter, object.userId());
            jsonWriter.name("equipped_tileset_id");
            equippedTilesetIdAdapter.write(jsonWriter, object.equippedTilesetId());
            jsonWriter.name("display_toggle");
            displayToggleAdapter.write(jsonWriter, object.displayToggle());
            jsonWriter.endObject();
        }

        @Override
        public CustomTilesetMetaDataDatabaseModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null model, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The fallbacks are copied into locals, so a read never changes the adapter's state.
            // Any key missing from the JSON keeps its fallback.
            long serverId = this.serverId;
            long userId = this.userId;
            String equippedTilesetId = this.equippedTilesetId;
            boolean displayToggle = this.displayToggle;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key with a JSON null value is consumed and ignored, so the field keeps its
                // fallback. With the fallbacks set at construction, the input
                // {"user_id":7,"display_toggle":null,"extra":1} yields serverId 0, userId 7,
                // equippedTilesetId null and displayToggle false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Duplicate keys are not rejected: each later non-null value overwrites the
                // earlier one.
                switch (_name) {
                    case "serverId": {
                        // Unboxing into the primitive cannot meet null here, because null tokens
                        // were skipped above.
                        serverId = serverIdAdapter.read(jsonReader);
                        break;
                    }
                    case "user_id": {
                        userId = userIdAdapter.read(jsonReader);
                        break;
                    }
                    case "equipped_tileset_id": {
                        equippedTilesetId = equippedTilesetIdAdapter.read(jsonReader);
                        break;
                    }
                    case "display_toggle": {
                        displayToggle = displayToggleAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value, including nested arrays or objects,
                        // so extra keys in stored JSON do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_CustomTilesetMetaDataDatabaseModel(
                    serverId,
                    userId,
                    equippedTilesetId,
                    displayToggle);
        }
    }

}
