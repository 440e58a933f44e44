/*
 * Value type for an inventory result that holds a list of claimable items and a raw JSON object of
 * inventory items; the base class stores both values. Its Gson TypeAdapter writes and reads the
 * value as a JSON object with the keys claimable_items and inventory_items. The adapter hands each
 * field to a Gson delegate, so list elements go through the adapter Gson has for
 * ClaimableItemResult. Keys that are missing or null keep defaults, which start as null and can be
 * changed through the setters.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseInventoryItemsResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_InventoryItemsResult extends BaseInventoryItemsResult {

  AutoValue_InventoryItemsResult(
      List<InventoryItemsResult.ClaimableItemResult> claimableItems,
      JsonObject inventoryItemsJson) {
    super(claimableItems, inventoryItemsJson);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InventoryItemsResult> {

    private final TypeAdapter<List<InventoryItemsResult.ClaimableItemResult>> claimableItemsAdapter;
    private final TypeAdapter<JsonObject> inventoryItemsJsonAdapter;

    private List<InventoryItemsResult.ClaimableItemResult> defaultClaimableItems = null;

    private JsonObject defaultInventoryItemsJson = null;

    public GsonTypeAdapter(Gson gson) {
      // The parameterized token yields an adapter for List<ClaimableItemResult> rather than a raw
      // List, so each element is read as a ClaimableItemResult. The cast is unchecked.
      this.claimableItemsAdapter = (TypeAdapter<List<InventoryItemsResult.ClaimableItemResult>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, InventoryItemsResult.ClaimableItemResult.class));
      this.inventoryItemsJsonAdapter = gson.getAdapter(JsonObject.class);
    }

    public GsonTypeAdapter setDefaultClaimableItems(List<InventoryItemsResult.ClaimableItemResult> defaultClaimableItems) {
      this.defaultClaimableItems = defaultClaimableItems;
      return this;
    }

    public GsonTypeAdapter setDefaultInventoryItemsJson(JsonObject defaultInventoryItemsJson) {
      this.defaultInventoryItemsJson = defaultInventoryItemsJson;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InventoryItemsResult object) throws IOException {
      // A null result is written as JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("claimable_items");
      claimableItemsAdapter.write(jsonWriter, object.claimableItems());
      jsonWriter.name("inventory_items");
      inventoryItemsJsonAdapter.write(jsonWriter, object.inventoryItemsJson());
      jsonWriter.endObject();
    }

    @Override
    public InventoryItemsResult read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null, which keeps the reader in step for any
      // enclosing array or object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<InventoryItemsResult.ClaimableItemResult> claimableItems = defaultClaimableItems;
      JsonObject inventoryItemsJson = defaultInventoryItemsJson;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so it leaves the field at its default
        // instead of setting it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "claimable_items": {
            claimableItems = claimableItemsAdapter.read(jsonReader);
            break;
          }
          case "inventory_items": {
            inventoryItemsJson = inventoryItemsJsonAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested values included, so extra fields do not stop
            // parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InventoryItemsResult(
          claimableItems,
          inventoryItemsJson);
    }
  }
}
