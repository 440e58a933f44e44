/*
 * Converts the metadata of a partial move to and from a JSON object holding a single tile_ids
 * string. The class forwards that string to UseSwapPlusResultMetaDataValue. Its nested Gson
 * adapter writes the field and reads it back, keeping the configured default when the field is
 * missing or null.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UseSwapPlusResultMetaDataValue;

import java.io.IOException;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData extends UseSwapPlusResultMetaDataValue {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(String tileIds) {
    super(tileIds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> {

    private final TypeAdapter<String> tileIdsAdapter;
    /**
     * Null until setDefaultTileIds is called, so metadata without a tile_ids value reads back with
     * null tile ids.
     */
    private String tileIdsDefault = null;

    public GsonTypeAdapter(Gson gson) {
      this.tileIdsAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultTileIds(String tileIds) {
      this.tileIdsDefault = tileIds;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter,
        UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tile_ids");
      // tile_ids is kept as one string; this adapter does not split it into separate ids.
      tileIdsAdapter.write(jsonWriter, object.tileIds());
      jsonWriter.endObject();
    }

    @Override
    public UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData read(
        JsonReader jsonReader) throws IOException {
      // A JSON null yields a null MetaData rather than an instance with null tile ids.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String tileIds = tileIdsDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tile_ids": {
            tileIds = tileIdsAdapter.read(jsonReader);
            break;
          }
          // Other fields are skipped, so {"tile_ids": "a", "extra": 1} reads the same as
          // {"tile_ids": "a"}.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(tileIds);
    }
  }

}
