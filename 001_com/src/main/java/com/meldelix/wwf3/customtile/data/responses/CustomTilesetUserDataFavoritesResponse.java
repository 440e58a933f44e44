/*
 * Holds the user's favorite roll group for common tiles and for rare tiles, read from
 * common_roll_group and rare_roll_group; either may be null. typeAdapter supplies the Gson adapter
 * that parses it.
 */
package com.meldelix.wwf3.customtile.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CustomTilesetUserDataFavoritesResponse {

  @SerializedName("common_roll_group")
  @Nullable
  public abstract String commonRollGroup();

  @SerializedName("rare_roll_group")
  @Nullable
  public abstract String rareRollGroup();

  public static TypeAdapter<CustomTilesetUserDataFavoritesResponse> typeAdapter(
    final Gson gson) {
    return new AutoValue_CustomTilesetUserDataFavoritesResponse.GsonTypeAdapter(gson);
  }
}
