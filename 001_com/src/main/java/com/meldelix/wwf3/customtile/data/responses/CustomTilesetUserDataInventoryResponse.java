/*
 * A value type for one entry in the user's tileset inventory, bound to its JSON keys by
 * SerializedName, with a Gson adapter obtained from typeAdapter.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * User's progress for any active or completed tilesets.
 */
@AutoValue
public abstract class CustomTilesetUserDataInventoryResponse {

  /**
   * collection_progress and collection_target are independent ints; nothing here keeps progress at
   * or below the target.
   */
  @SerializedName("collection_progress")
  public abstract int collectionProgress();

  @SerializedName("collection_target")
  public abstract int collectionTarget();

  @SerializedName("completed_at")
  public abstract long completedAt();

  @SerializedName("tileset_id")
  public abstract String tilesetId();

  public static TypeAdapter<CustomTilesetUserDataInventoryResponse> typeAdapter(
      final Gson gson) {
    return new AutoValue_CustomTilesetUserDataInventoryResponse.GsonTypeAdapter(gson);
  }
}
