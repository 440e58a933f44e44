/*
 * Value type for one claimable item, made of an id and a data object, with a Gson TypeAdapter that
 * maps it to a JSON object with the keys id and data. The nested data goes through Gson's adapter
 * for the Data type. On read, a key that is missing or null keeps its default, which is 0 for the
 * id and null for the data; the setters can change both.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseClaimableItemResult;

import java.io.IOException;

final class AutoValue_InventoryItemsResult_ClaimableItemResult extends BaseClaimableItemResult {

  AutoValue_InventoryItemsResult_ClaimableItemResult(
      long id,
      InventoryItemsResult.ClaimableItemResult.Data data) {
    super(id, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InventoryItemsResult.ClaimableItemResult> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<InventoryItemsResult.ClaimableItemResult.Data> dataAdapter;

    /**
     * Primitive default, so an item read without an id gets id 0.
     */
    private long defaultId = 0L;

    private InventoryItemsResult.ClaimableItemResult.Data defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.dataAdapter = gson.getAdapter(InventoryItemsResult.ClaimableItemResult.Data.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultData(InventoryItemsResult.ClaimableItemResult.Data defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InventoryItemsResult.ClaimableItemResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id() is a primitive long that is boxed for the Long delegate, so the id is always written
      // as a number.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public InventoryItemsResult.ClaimableItemResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      InventoryItemsResult.ClaimableItemResult.Data data = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The NULL check above keeps JSON null away from the unboxing; for example {"id": 42}
            // gives id 42L.
            id = idAdapter.read(jsonReader).longValue();
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized keys are skipped whole, together with any nested objects or arrays they
            // hold.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InventoryItemsResult_ClaimableItemResult(
          id,
          data);
    }
  }
}
