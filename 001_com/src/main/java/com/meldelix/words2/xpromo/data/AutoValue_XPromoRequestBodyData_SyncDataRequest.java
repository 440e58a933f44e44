/*
 * Converts the sync-data request body to and from JSON. The body is a JSON object whose gwf_ids
 * key holds a list of Long ids. The nested GsonTypeAdapter hands the list to a List-of-Long
 * adapter obtained from Gson and writes that one key. On reading, it keeps the default list when
 * the key is missing or null, or when only unknown keys are present.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.SyncDataBuilders;

import java.io.IOException;
import java.util.List;

final class AutoValue_XPromoRequestBodyData_SyncDataRequest extends SyncDataBuilders {
  AutoValue_XPromoRequestBodyData_SyncDataRequest(
      List<Long> gwfIds) {
    super(gwfIds);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.SyncDataRequest> {
    private final TypeAdapter<List<Long>> gwfIdsAdapter;
    private List<Long> gwfIds = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // getParameterized builds the List<Long> type at runtime, and the resulting adapter is cast
      // unchecked to the typed adapter.
      this.gwfIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
    }
    /**
     * Chainable. The stored list is what read returns for input such as {} or {"gwf_ids":null}.
     */
    public GsonTypeAdapter setDefaultGwfIds(List<Long> gwfIds) {
      this.gwfIds = gwfIds;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, XPromoRequestBodyData.SyncDataRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // For ids 1 and 2 the output is {"gwf_ids":[1,2]}.
      jsonWriter.beginObject();
      jsonWriter.name("gwf_ids");
      gwfIdsAdapter.write(jsonWriter, object.gwfIds());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public XPromoRequestBodyData.SyncDataRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Long> defaultGwfIds = this.gwfIds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gwf_ids": {
            defaultGwfIds = gwfIdsAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped together with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_XPromoRequestBodyData_SyncDataRequest(defaultGwfIds);
    }
  }
}
