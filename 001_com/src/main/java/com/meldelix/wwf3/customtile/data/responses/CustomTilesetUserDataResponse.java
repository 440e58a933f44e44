/*
 * Declares the user's tileset data as read from JSON: the inventory list, the equipped tileset id,
 * the favorites and the display toggle, each bound to a key by SerializedName.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level data for customized tile tilesets the user is collecting.
 */
@AutoValue
public abstract class CustomTilesetUserDataResponse {

  @SerializedName("tileset_inventory")
  public abstract List<CustomTilesetUserDataInventoryResponse> tilesetInventory();

  @SerializedName("equipped_tileset_id")
  public abstract String equippedTilesetId();

  @SerializedName("favorites")
  public abstract CustomTilesetUserDataFavoritesResponse favorites();

  @SerializedName("display_toggle")
  public abstract boolean displayToggle();

  /**
   * Returns the adapter defined above. Its defaults are null, null, null and false until its
   * setters change them, and it ignores null values and unknown keys.
   */
  public static TypeAdapter<CustomTilesetUserDataResponse> typeAdapter(
    final Gson gson) {
    return new AutoValue_CustomTilesetUserDataResponse.GsonTypeAdapter(gson);
  }
}
