/*
 * Holds a user data favorites value with two optional roll-group strings, plus the Gson adapter
 * that reads and writes it as a JSON object keyed common_roll_group and rare_roll_group. Reading
 * starts both fields at settable defaults, keeps them where a key is missing or null, and skips
 * any other key. Writing uses the same two keys, so output can be read back.
 */
package com.meldelix.wwf3.customtile.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseCustomTilesetUserDataFavoritesResponse;

import java.io.IOException;

/**
 * Package-private value class; both fields are stored by the base class and either may be null.
 */
final class AutoValue_CustomTilesetUserDataFavoritesResponse extends BaseCustomTilesetUserDataFavoritesResponse {

  AutoValue_CustomTilesetUserDataFavoritesResponse(
      @Nullable String commonRollGroup,
      @Nullable String rareRollGroup) {
    super(commonRollGroup, rareRollGroup);
  }

  /**
   * Gson adapter for the favorites value, with one String delegate per field and a mutable default
   * for each.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataFavoritesResponse> {
    private final TypeAdapter<String> commonRollGroupAdapter;
    private final TypeAdapter<String> rareRollGroupAdapter;
    /**
     * Fallbacks applied by read when a key is absent or null; both start as null.
     */
    private String defaultCommonRollGroup = null;
    private String defaultRareRollGroup = null;

    public GsonTypeAdapter(Gson gson) {
      this.commonRollGroupAdapter = gson.getAdapter(String.class);
      this.rareRollGroupAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomTilesetUserDataFavoritesResponse object) throws IOException {
      // A null value is written as JSON null, matching read's handling of a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("common_roll_group");
      commonRollGroupAdapter.write(jsonWriter, object.commonRollGroup());
      jsonWriter.name("rare_roll_group");
      rareRollGroupAdapter.write(jsonWriter, object.rareRollGroup());
      jsonWriter.endObject();
    }

    @Override
    public CustomTilesetUserDataFavoritesResponse read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed and returned as null rather than as an object with both
      // fields empty.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String commonRollGroup = this.defaultCommonRollGroup;
      String rareRollGroup = this.defaultRareRollGroup;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for either key leaves the default in place: {"common_roll_group": null,
        // "rare_roll_group": "r"} gives the default common group and "r".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "common_roll_group": {
            commonRollGroup = this.commonRollGroupAdapter.read(jsonReader);
            break;
          }
          case "rare_roll_group": {
            rareRollGroup = this.rareRollGroupAdapter.read(jsonReader);
            break;
          }
          // Any other key's value is skipped whole, so extra fields do not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CustomTilesetUserDataFavoritesResponse(
          commonRollGroup,
          rareRollGroup);
    }

    /**
     * Chainable; changes the fallback for later reads on this adapter only.
     */
    public GsonTypeAdapter setDefaultCommonRollGroup(String commonRollGroup) {
      this.defaultCommonRollGroup = commonRollGroup;
      return this;
    }

    public GsonTypeAdapter setDefaultRareRollGroup(String rareRollGroup) {
      this.defaultRareRollGroup = rareRollGroup;
      return this;
    }
  }
}
