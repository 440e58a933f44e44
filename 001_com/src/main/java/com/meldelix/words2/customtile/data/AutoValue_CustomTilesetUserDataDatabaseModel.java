/*
 * Defines the concrete record of a user's progress on one tileset, with a Gson adapter that maps
 * it to a JSON object with the keys serverId, tileset_id, user_id, collection_progress and
 * completed_at. Callers can set fallback values through the chained setDefault methods. read
 * begins from those fallbacks, overwrites each field whose key carries a non-null value, ignores
 * unknown keys, and passes the five values to the constructor in declaration order. write always
 * emits all five keys in that same order.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseCustomTilesetUserDataDatabaseModel;

import java.io.IOException;

/**
 * Only hands its five values to the base class constructor, in the same order as its parameters.
 */
public final class AutoValue_CustomTilesetUserDataDatabaseModel extends BaseCustomTilesetUserDataDatabaseModel {
    public AutoValue_CustomTilesetUserDataDatabaseModel(
            long serverId,
            String tilesetId,
            long userId,
            int collectionProgress,
            long completedAt) {
        super(serverId, tilesetId, userId, collectionProgress, completedAt);
    }

    /**
     * The fallback fields below live on the adapter and are used by every read it performs.
     * Setters return this so they can be chained after construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataDatabaseModel> {
        private final TypeAdapter<Long> serverIdAdapter;
        private final TypeAdapter<String> tilesetIdAdapter;
        private final TypeAdapter<Long> userIdAdapter;
        private final TypeAdapter<Integer> collectionProgressAdapter;
        private final TypeAdapter<Long> completedAtAdapter;
        private long serverId = 0L;
        private String tilesetId = null;
        private long userId = 0L;
        private int collectionProgress = 0;
        private long completedAt = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.serverIdAdapter = gson.getAdapter(Long.class);
            this.tilesetIdAdapter = gson.getAdapter(String.class);
            this.userIdAdapter = gson.getAdapter(Long.class);
            // collection_progress is read with Gson's Integer adapter, which uses nextInt, so a
            // number outside int range or with a fraction fails with JsonSyntaxException.
            this.collectionProgressAdapter = gson.getAdapter(Integer.class);
            this.completedAtAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultServerId(long serverId) {
            this.serverId = serverId;
            return this;
        }

        public GsonTypeAdapter setDefaultTilesetId(String tilesetId) {
            this.tilesetId = tilesetId;
            return this;
        }

        public GsonTypeAdapter setDefaultUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public GsonTypeAdapter setDefaultCollectionProgress(int collectionProgress) {
            this.collectionProgress = collectionProgress;
            return this;
        }

        public GsonTypeAdapter setDefaultCompletedAt(long completedAt) {
            this.completedAt = completedAt;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CustomTilesetUserDataDatabaseModel object) throws IOException {
            // A null model becomes JSON null, and read turns that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys must stay identical to the cases in read, or written data will not parse back.
            // serverId is camelCase; the other four keys are snake_case.
            jsonWriter.name("serverId");
            serverIdAdapter.write(jsonWriter, object.serverId());
            jsonWriter.name("tileset_id");
            // A null tilesetId is handed to the String adapter as is; the key is still named
            // first.
            tilesetIdAdapter.write(jsonWriter, object.tilesetId());
            jsonWriter.name("user_id");
            userIdAdapter.write(jsonWriter, object.userId());
            jsonWriter.name("collection_progress");
            collectionProgressAdapter.write(jsonWriter, object.collectionProgress());
            jsonWriter.name("completed_at");
            completedAtAdapter.write(jsonWriter, object.completedAt());
            jsonWriter.endObject();
        }

        @Override
        public CustomTilesetUserDataDatabaseModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null without building a model.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copying the fallbacks into locals keeps each read from altering adapter state, and
            // keys absent from the input keep these values.
            long serverId = this.serverId;
            String tilesetId = this.tilesetId;
            long userId = this.userId;
            int collectionProgress = this.collectionProgress;
            long completedAt = this.completedAt;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key with a JSON null value is consumed and skipped, leaving its fallback in
                // place. For example, after setDefaultCompletedAt(5), the input
                // {"tileset_id":"a","collection_progress":3,"completed_at":null} gives serverId 0,
                // tilesetId a, userId 0, collectionProgress 3 and completedAt 5.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, the last non-null occurrence wins, since every match
                // overwrites the local.
                switch (_name) {
                    case "serverId": {
                        serverId = serverIdAdapter.read(jsonReader);
                        break;
                    }
                    case "tileset_id": {
                        tilesetId = tilesetIdAdapter.read(jsonReader);
                        break;
                    }
                    case "user_id": {
                        userId = userIdAdapter.read(jsonReader);
                        break;
                    }
                    case "collection_progress": {
                        // Unboxing the Integer into the primitive is safe here, because null
                        // tokens were already skipped.
                        collectionProgress = collectionProgressAdapter.read(jsonReader);
                        break;
                    }
                    case "completed_at": {
                        completedAt = completedAtAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped along with any nested content, so
                        // additional stored fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The argument order must match the constructor's parameters: serverId, tilesetId,
            // userId, collectionProgress, completedAt.
            return new AutoValue_CustomTilesetUserDataDatabaseModel(
                    serverId,
                    tilesetId,
                    userId,
                    collectionProgress,
                    completedAt);
        }
    }

}
