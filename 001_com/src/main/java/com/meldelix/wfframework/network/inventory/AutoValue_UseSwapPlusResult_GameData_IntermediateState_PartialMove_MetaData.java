/*
 * Turns the tile-id metadata of a partial move into a JSON object with a single "tile_ids" string
 * member, and back. On write, a null value becomes JSON null; otherwise one object is emitted. On
 * read, the adapter starts from a configurable default tile-id value, replaces it if "tile_ids"
 * appears, and skips every other member. It then builds a new instance by passing the string to
 * the SwapPlusMetaDataBase constructor.
 */
package com.meldelix.wfframework.network.inventory;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData extends SwapPlusMetaDataBase {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(
      String tileIds) {
    super(tileIds);
  }

    public final static class GsonTypeAdapter
        extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> {
  
      private final TypeAdapter<String> stringAdapter;
  
      /**
       * Used as tileIds when an incoming object has no "tile_ids" member; it stays null unless
       * setDefaultTileIds changes it, so such a read yields a null string.
       */
      private String defaultTileIds = null;
  
      public GsonTypeAdapter(
          Gson gson) {
        this.stringAdapter = gson.getAdapter(String.class);
      }
  
      /**
       * Returns this adapter so calls can be chained; the new default applies to every later read
       * on this instance.
       */
      public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData.GsonTypeAdapter setDefaultTileIds(
          String defaultTileIds) {
        this.defaultTileIds = defaultTileIds;
        return this;
      }
  
      @Override
      public final void write(JsonWriter jsonWriter, UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tile_ids");
        // The member name is always written, even when tileIds() is null.
        stringAdapter.write(jsonWriter, object.tileIds());
        jsonWriter.endObject();
      }
  
      @Override
      public final UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData read(JsonReader jsonReader) throws IOException {
        UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData object = null;
        // A JSON null yields a null result rather than an instance.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          jsonReader.beginObject();
          String tileIds = this.defaultTileIds;
          while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Example: {"tile_ids":"7","x":1} sets tileIds to "7" and skips x, while {} keeps the
            // default.
            switch (_name) {
              case "tile_ids":
                tileIds = stringAdapter.read(jsonReader);
                // continue moves straight to the next member; the default branch's break only
                // leaves the switch, so the loop also carries on there.
                continue;
              default:
                jsonReader.skipValue();
                break;
            }
          }
          jsonReader.endObject();
          object = (new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(tileIds));
        }
        return object;
      }
    }
}
