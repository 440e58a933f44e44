/*
 * Value type for one use of an inventory item: a string key, a use count, a game id and an offline
 * flag, with a Gson TypeAdapter that maps it to a camelCase JSON object. Writing emits the keys in
 * the order key, numUses, gameId, isGameOffline. Reading starts from the defaults (null key, 0
 * uses, game 0, not offline), overwrites them from each key that is present and not null, and
 * skips unknown keys.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseUseInventoryItemData;

import java.io.IOException;

final class AutoValue_UseInventoryItemDatas_UseInventoryItemData extends BaseUseInventoryItemData {

  AutoValue_UseInventoryItemDatas_UseInventoryItemData(
      String key,
      int numUses,
      long gameId,
      boolean isGameOffline) {
    super(key, numUses, gameId, isGameOffline);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseInventoryItemDatas.UseInventoryItemData> {

    private final TypeAdapter<String> keyAdapter;
    private final TypeAdapter<Integer> numUsesAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Boolean> isGameOfflineAdapter;

    private String defaultKey = null;
    /**
     * Because these defaults are primitives, a missing numUses reads as 0 and a missing
     * isGameOffline as false, the same as those values given explicitly.
     */
    private int defaultNumUses = 0;
    private long defaultGameId = 0L;
    private boolean defaultIsGameOffline = false;

    public GsonTypeAdapter(Gson gson) {
      this.keyAdapter = gson.getAdapter(String.class);
      this.numUsesAdapter = gson.getAdapter(Integer.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.isGameOfflineAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultKey(String defaultKey) {
      this.defaultKey = defaultKey;
      return this;
    }

    public GsonTypeAdapter setDefaultNumUses(int defaultNumUses) {
      this.defaultNumUses = defaultNumUses;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultIsGameOffline(boolean defaultIsGameOffline) {
      this.defaultIsGameOffline = defaultIsGameOffline;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UseInventoryItemDatas.UseInventoryItemData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("key");
      // key is the only field that can be null on write; the other three are primitives boxed for
      // their delegates.
      keyAdapter.write(jsonWriter, object.key());
      jsonWriter.name("numUses");
      numUsesAdapter.write(jsonWriter, object.numUses());
      jsonWriter.name("gameId");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("isGameOffline");
      isGameOfflineAdapter.write(jsonWriter, object.isGameOffline());
      jsonWriter.endObject();
    }

    @Override
    public UseInventoryItemDatas.UseInventoryItemData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String key = defaultKey;
      int numUses = defaultNumUses;
      long gameId = defaultGameId;
      boolean isGameOffline = defaultIsGameOffline;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values here means the unboxing calls below never receive a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "key": {
            key = keyAdapter.read(jsonReader);
            break;
          }
          case "numUses": {
            // The Integer delegate reads a JSON number, so 3 gives numUses 3. A value outside the
            // int range fails with an exception instead of wrapping.
            numUses = numUsesAdapter.read(jsonReader).intValue();
            break;
          }
          case "gameId": {
            gameId = gameIdAdapter.read(jsonReader).longValue();
            break;
          }
          case "isGameOffline": {
            // Gson's Boolean adapter also accepts a string and parses it, so "true" gives true and
            // any other string gives false.
            isGameOffline = isGameOfflineAdapter.read(jsonReader).booleanValue();
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(
          key,
          numUses,
          gameId,
          isGameOffline);
    }
  }
}
