/*
 * Wrapper around an optional list of item-use entries, with a Gson TypeAdapter that maps it to a
 * JSON object holding the single camelCase key useInventoryItemDatas. List elements go through
 * Gson's adapter for UseInventoryItemData. If that key is missing or null, the list keeps its
 * default, which is null unless the setter changed it.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseUseInventoryItemDatas;

import java.io.IOException;
import java.util.List;

final class AutoValue_UseInventoryItemDatas extends BaseUseInventoryItemDatas {

  AutoValue_UseInventoryItemDatas(
      @Nullable List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    super(useInventoryItemDatas);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseInventoryItemDatas> {

    private final TypeAdapter<List<UseInventoryItemDatas.UseInventoryItemData>> useInventoryItemDatasAdapter;

    private List<UseInventoryItemDatas.UseInventoryItemData> defaultUseInventoryItemDatas = null;

    public GsonTypeAdapter(Gson gson) {
      // The parameterized token makes each list element read as a UseInventoryItemData instead of
      // a generic map. The cast is unchecked.
      this.useInventoryItemDatasAdapter = (TypeAdapter<List<UseInventoryItemDatas.UseInventoryItemData>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, UseInventoryItemDatas.UseInventoryItemData.class));
    }

    public GsonTypeAdapter setDefaultUseInventoryItemDatas(List<UseInventoryItemDatas.UseInventoryItemData> defaultUseInventoryItemDatas) {
      this.defaultUseInventoryItemDatas = defaultUseInventoryItemDatas;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UseInventoryItemDatas object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("useInventoryItemDatas");
      // A null list is handed to the delegate as null. An empty list is written as [].
      useInventoryItemDatasAdapter.write(jsonWriter, object.useInventoryItemDatas());
      jsonWriter.endObject();
    }

    @Override
    public UseInventoryItemDatas read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas = defaultUseInventoryItemDatas;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // {"useInventoryItemDatas": null} and {} both read as the default list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "useInventoryItemDatas": {
            useInventoryItemDatas = useInventoryItemDatasAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A new wrapper is returned even when the key is absent, so {} yields a non-null object that
      // holds the default list.
      return new AutoValue_UseInventoryItemDatas(
          useInventoryItemDatas);
    }
  }
}
