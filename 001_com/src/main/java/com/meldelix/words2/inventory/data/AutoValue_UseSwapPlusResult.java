/*
 * Converts a swap-plus result to and from a JSON object with the fields product_identifier and
 * game_data. The class only forwards both values to UseSwapPlusResultValue. Its nested Gson
 * adapter does the work: each read starts from the configurable defaults and takes any matching
 * non-null field. The game_data value is passed to whatever adapter Gson resolves for
 * UseSwapPlusResult.GameData.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UseSwapPlusResultValue;

import java.io.IOException;

final class AutoValue_UseSwapPlusResult extends UseSwapPlusResultValue {
  AutoValue_UseSwapPlusResult(String productIdentifier, UseSwapPlusResult.GameData gameData) {
    super(productIdentifier, gameData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult> {

    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<UseSwapPlusResult.GameData> gameDataAdapter;
    /**
     * Defaults are null until a setter is called. They are read at the start of each read call, so
     * a setter affects every later read by this adapter instance.
     */
    private String productIdentifierDefault = null;
    private UseSwapPlusResult.GameData gameDataDefault = null;

    public GsonTypeAdapter(Gson gson) {
      this.productIdentifierAdapter = gson.getAdapter(String.class);
      this.gameDataAdapter = gson.getAdapter(UseSwapPlusResult.GameData.class);
    }

    public GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
      this.productIdentifierDefault = productIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultGameData(UseSwapPlusResult.GameData gameData) {
      this.gameDataDefault = gameData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UseSwapPlusResult object) throws IOException {
      // A null result is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product_identifier");
      productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
      jsonWriter.name("game_data");
      gameDataAdapter.write(jsonWriter, object.gameData());
      jsonWriter.endObject();
    }

    @Override
    public UseSwapPlusResult read(JsonReader jsonReader) throws IOException {
      // A JSON null at this level yields null instead of an instance with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String productIdentifier = productIdentifierDefault;
      UseSwapPlusResult.GameData gameData = gameDataDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A field set explicitly to null is consumed and skipped, so the value keeps its default;
        // for example {"product_identifier": null} yields the product identifier default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "product_identifier": {
            productIdentifier = productIdentifierAdapter.read(jsonReader);
            break;
          }
          case "game_data": {
            gameData = gameDataAdapter.read(jsonReader);
            break;
          }
          // Unknown field names are skipped, so extra fields in the JSON do not fail the read.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UseSwapPlusResult(productIdentifier, gameData);
    }
  }

}
