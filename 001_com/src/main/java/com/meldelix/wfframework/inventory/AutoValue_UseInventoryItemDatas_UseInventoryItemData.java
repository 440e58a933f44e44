/*
 * Concrete UseInventoryItemDataBase with four values: a key, a use count, a game id and an offline
 * flag. A Gson TypeAdapter maps them to and from a JSON object with the keys "key", "numUses",
 * "gameId" and "isGameOffline". Writing emits them in that order. Reading starts each value from a
 * default stored on the adapter, overwrites the values present in the object and skips any other
 * names. The defaults are null, 0, 0 and false until they are changed through the chained setters.
 */
package com.meldelix.wfframework.inventory;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

final class AutoValue_UseInventoryItemDatas_UseInventoryItemData extends UseInventoryItemDataBase {

  AutoValue_UseInventoryItemDatas_UseInventoryItemData(
      String key,
      int numUses,
      long gameId,
      boolean isGameOffline) {
    super(key, numUses, gameId, isGameOffline);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<UseInventoryItemDatas.UseInventoryItemData>
    {
        /**
         * These defaults are the starting values for read(). Each call copies them into locals, so
         * reading never changes them.
         */
        private String defaultKey;
        private int defaultNumUses;
        private long defaultGameId;
        private boolean defaultIsGameOffline;
        /**
         * Adapters for boxed types, obtained once from Gson. Values are boxed on the way in and
         * unboxed into the primitive locals on the way out.
         */
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> integerAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.defaultKey = null;
            this.defaultNumUses = 0;
            this.defaultGameId = 0L;
            this.defaultIsGameOffline = false;
            this.stringAdapter = gson.getAdapter(String.class);
            this.integerAdapter = gson.getAdapter(Integer.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter returns the adapter so calls can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultNumUses(1).setDefaultIsGameOffline(true).
         */
        public final AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter setDefaultKey(final String defaultKey) {
            this.defaultKey = defaultKey;
            return this;
        }

        public final AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter setDefaultNumUses(final int defaultNumUses) {
            this.defaultNumUses = defaultNumUses;
            return this;
        }

        public final AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter setDefaultGameId(final long defaultGameId) {
            this.defaultGameId = defaultGameId;
            return this;
        }

        public final AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter setDefaultIsGameOffline(final boolean defaultIsGameOffline) {
            this.defaultIsGameOffline = defaultIsGameOffline;
            return this;
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) throws IOException {
            if (useInventoryItemData == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("key");
            // If key() is null, Gson's string adapter writes a JSON null for it.
            this.stringAdapter.write(jsonWriter, useInventoryItemData.key());
            jsonWriter.name("numUses");
            this.integerAdapter.write(jsonWriter, useInventoryItemData.numUses());
            jsonWriter.name("gameId");
            this.longAdapter.write(jsonWriter, useInventoryItemData.gameId());
            jsonWriter.name("isGameOffline");
            this.booleanAdapter.write(jsonWriter, useInventoryItemData.isGameOffline());
            jsonWriter.endObject();
        }

        @Override
        public final UseInventoryItemDatas.UseInventoryItemData read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Worked example: if the default numUses is 1, the input {"key":"a","gameId":9} gives
            // key "a", numUses 1, gameId 9 and isGameOffline false.
            String defaultKey = this.defaultKey;
            int defaultNumUses = this.defaultNumUses;
            long defaultGameId = this.defaultGameId;
            boolean defaultIsGameOffline = this.defaultIsGameOffline;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "key": {
                        defaultKey = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "numUses": {
                        // A JSON null for numUses, gameId or isGameOffline comes back from the
                        // boxed adapter as null, and unboxing it into the primitive local throws
                        // NullPointerException out of read(). A value of the wrong type, such as
                        // "numUses":"x", makes Gson's adapter throw instead.
                        defaultNumUses = this.integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "gameId": {
                        defaultGameId = this.longAdapter.read(jsonReader);
                        continue;
                    }
                    case "isGameOffline": {
                        defaultIsGameOffline = this.booleanAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unrecognised names are skipped, and a name that appears twice keeps its
                        // last value.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's order of key, numUses, gameId and
            // isGameOffline.
            return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(defaultKey, defaultNumUses, defaultGameId, defaultIsGameOffline);
        }
    }
}
