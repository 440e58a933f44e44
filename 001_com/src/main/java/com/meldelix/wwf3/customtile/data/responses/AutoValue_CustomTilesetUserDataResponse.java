/*
 * Converts CustomTilesetUserDataResponse values to and from JSON with Gson, using the keys
 * tileset_inventory, equipped_tileset_id, favorites and display_toggle. The outer class only
 * passes its four values to its superclass constructor, and the nested adapter does all the
 * conversion. The adapter's constructor looks up one Gson adapter per field, and its optional
 * setters fix fallback values. read starts from those fallbacks, overwrites each one whose key
 * appears with a non-null value, and then builds the result.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_CustomTilesetUserDataResponse;

import java.io.IOException;
import java.util.List;

final class AutoValue_CustomTilesetUserDataResponse extends $AutoValue_CustomTilesetUserDataResponse {
  AutoValue_CustomTilesetUserDataResponse(final List<CustomTilesetUserDataInventoryResponse> tilesetInventory, final String equippedTilesetId, final CustomTilesetUserDataFavoritesResponse favorites, final boolean displayToggle) {
    super(tilesetInventory, equippedTilesetId, favorites, displayToggle);
  }

  /**
   * The four default fields are the only state kept between calls: a setter called after reads
   * have begun changes the fallbacks for later reads only.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataResponse> {
    private final TypeAdapter<List<CustomTilesetUserDataInventoryResponse>> tilesetInventoryAdapter;
    private final TypeAdapter<String> equippedTilesetIdAdapter;
    private final TypeAdapter<CustomTilesetUserDataFavoritesResponse> favoritesAdapter;
    private final TypeAdapter<Boolean> displayToggleAdapter;
    private List<CustomTilesetUserDataInventoryResponse> defaultTilesetInventory = null;
    private String defaultEquippedTilesetId = null;
    private CustomTilesetUserDataFavoritesResponse defaultFavorites = null;
    private boolean defaultDisplayToggle = false;

    public GsonTypeAdapter(Gson gson) {
      // The list's element type is erased at runtime, so a parameterized TypeToken is needed to
      // get an adapter that builds CustomTilesetUserDataInventoryResponse elements. The cast
      // restores the generic type that the wildcard result of getAdapter loses.
      tilesetInventoryAdapter = (TypeAdapter<List<CustomTilesetUserDataInventoryResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, CustomTilesetUserDataInventoryResponse.class));
      equippedTilesetIdAdapter = gson.getAdapter(String.class);
      favoritesAdapter = gson.getAdapter(CustomTilesetUserDataFavoritesResponse.class);
      // The boxed Boolean adapter is used both ways: write boxes displayToggle(), and read's
      // result is unboxed into a primitive local, which is only reached for non-null tokens.
      displayToggleAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultDisplayToggle(true).setDefaultFavorites(f).
     */
    public GsonTypeAdapter setDefaultTilesetInventory(List<CustomTilesetUserDataInventoryResponse> defaultTilesetInventory) {
      this.defaultTilesetInventory = defaultTilesetInventory;
      return this;
    }

    public GsonTypeAdapter setDefaultEquippedTilesetId(String defaultEquippedTilesetId) {
      this.defaultEquippedTilesetId = defaultEquippedTilesetId;
      return this;
    }

    public GsonTypeAdapter setDefaultFavorites(CustomTilesetUserDataFavoritesResponse defaultFavorites) {
      this.defaultFavorites = defaultFavorites;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplayToggle(boolean defaultDisplayToggle) {
      this.defaultDisplayToggle = defaultDisplayToggle;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CustomTilesetUserDataResponse object) throws IOException {
      // A null object becomes a JSON null. Otherwise all four keys are written in fixed order,
      // each through its own adapter, and a null property value is handed to that adapter as is.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tileset_inventory");
      tilesetInventoryAdapter.write(jsonWriter, object.tilesetInventory());
      jsonWriter.name("equipped_tileset_id");
      equippedTilesetIdAdapter.write(jsonWriter, object.equippedTilesetId());
      jsonWriter.name("favorites");
      favoritesAdapter.write(jsonWriter, object.favorites());
      jsonWriter.name("display_toggle");
      displayToggleAdapter.write(jsonWriter, object.displayToggle());
      jsonWriter.endObject();
    }

    @Override
    public CustomTilesetUserDataResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response rather than an object built from the
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The fallbacks are copied once here, so keys absent from the input keep the configured
      // defaults: null, null, null and false unless a setter changed them.
      List<CustomTilesetUserDataInventoryResponse> tilesetInventory = defaultTilesetInventory;
      String equippedTilesetId = defaultEquippedTilesetId;
      CustomTilesetUserDataFavoritesResponse favorites = defaultFavorites;
      boolean displayToggle = defaultDisplayToggle;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for any key is consumed and ignored, leaving the default in place, so
        // {"display_toggle": null} reads as defaultDisplayToggle rather than failing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key that appears twice is read twice, and the later value wins.
        switch (_name) {
          case "tileset_inventory": {
            tilesetInventory = tilesetInventoryAdapter.read(jsonReader);
            break;
          }
          case "equipped_tileset_id": {
            equippedTilesetId = equippedTilesetIdAdapter.read(jsonReader);
            break;
          }
          case "favorites": {
            favorites = favoritesAdapter.read(jsonReader);
            break;
          }
          case "display_toggle": {
            displayToggle = displayToggleAdapter.read(jsonReader);
            break;
          }
          default: {
            // For an unknown key its whole value is skipped, including any nested object or array,
            // so extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CustomTilesetUserDataResponse(tilesetInventory, equippedTilesetId, favorites, displayToggle);
    }
  }
}
