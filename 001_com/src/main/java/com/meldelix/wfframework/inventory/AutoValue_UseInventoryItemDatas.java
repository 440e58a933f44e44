/*
 * Concrete UseInventoryItemDatasBase that holds a list of item-use records. It comes with a Gson
 * TypeAdapter that writes the list as an object with one key, "useInventoryItemDatas", and reads
 * it back. Each element goes through whatever adapter Gson has for UseInventoryItemData, which is
 * reached through the list adapter obtained with the TypeToken subclass. Reading starts from a
 * default list that can be set on the adapter, and that list is kept when the key is absent.
 */
package com.meldelix.wfframework.inventory;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

final class AutoValue_UseInventoryItemDatas extends UseInventoryItemDatasBase {

  AutoValue_UseInventoryItemDatas(
      List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    super(useInventoryItemDatas);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<UseInventoryItemDatas>
    {
        /**
         * Starts as null and can be replaced with the chained setter; read() falls back to it when
         * the object has no "useInventoryItemDatas" key.
         */
        private List<UseInventoryItemDatas.UseInventoryItemData> defaultUseInventoryItemDatas;
        private final TypeAdapter<List<UseInventoryItemDatas.UseInventoryItemData>> useInventoryItemDatasAdapter;
    
        public GsonTypeAdapter(final Gson gson) {
            this.defaultUseInventoryItemDatas = null;
            // The list adapter is looked up once here, so every read and write reuses it.
            this.useInventoryItemDatasAdapter = gson.getAdapter(new AutoValue_UseInventoryItemDatas$GsonTypeAdapter$1(this));
        }
    
        public final AutoValue_UseInventoryItemDatas.GsonTypeAdapter setDefaultUseInventoryItemDatas(final List<UseInventoryItemDatas.UseInventoryItemData> defaultUseInventoryItemDatas) {
            this.defaultUseInventoryItemDatas = defaultUseInventoryItemDatas;
            return this;
        }
    
        @Override
        public final void write(final JsonWriter jsonWriter, final UseInventoryItemDatas useInventoryItemDatas) throws IOException {
            // A null value is written as JSON null, and read() turns JSON null back into null, so
            // null survives a round trip.
            if (useInventoryItemDatas == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("useInventoryItemDatas");
            this.useInventoryItemDatasAdapter.write(jsonWriter, useInventoryItemDatas.useInventoryItemDatas());
            jsonWriter.endObject();
        }
    
        @Override
        public final UseInventoryItemDatas read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<UseInventoryItemDatas.UseInventoryItemData> defaultUseInventoryItemDatas = this.defaultUseInventoryItemDatas;
            while (jsonReader.hasNext()) {
                // Unknown names are skipped with skipValue, so extra fields in the input do not
                // stop the read. If the key appears twice, the last value wins.
                switch (jsonReader.nextName()) {
                    case "useInventoryItemDatas": {
                        defaultUseInventoryItemDatas = this.useInventoryItemDatasAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // A new object is built even for an empty JSON object, and in that case it holds the
            // default list.
            return new AutoValue_UseInventoryItemDatas(defaultUseInventoryItemDatas);
        }
    }
}
