/*
 * Describes one custom tileset as read from JSON: its id, name, rarity, roll group and collection
 * target, plus optional textures, colors and localized names. Each abstract accessor is bound to a
 * snake_case JSON key by its SerializedName, and accessors marked Nullable may return null.
 * Instances come either from builder(), which hands out a concrete
 * BaseCustomTilesetResponse.Builder, or from the Gson adapter returned by typeAdapter.
 */
package com.meldelix.wwf3.customtile.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseCustomTilesetResponse;

import java.util.List;

@AutoValue
public abstract class CustomTilesetResponse {

  /**
   * This is a primitive, so unlike the Nullable properties it always holds a number.
   */
  @SerializedName("collection_target")
  public abstract int collectionTarget();

  /**
   * Localizations stay a raw Gson JsonObject, so their inner keys are not checked here, and
   * readers must look up entries themselves.
   */
  @SerializedName("doober_name_localizations")
  @Nullable
  public abstract JsonObject dooberNameLocalizations();

  @SerializedName("meld_texture")
  @Nullable
  public abstract String meldTexture();

  @SerializedName("name")
  public abstract String name();

  @SerializedName("name_localizations")
  @Nullable
  public abstract JsonObject nameLocalizations();

  @SerializedName("particle_texture")
  @Nullable
  public abstract String particleTexture();

  @SerializedName("rarity")
  public abstract String rarity();

  @SerializedName("text_color")
  @Nullable
  public abstract String textColor();

  @SerializedName("theme_color")
  @Nullable
  public abstract String themeColor();

  /**
   * tile_color_intervals and tile_colors are separate optional string lists; nothing here ties
   * their lengths together.
   */
  @SerializedName("tile_color_intervals")
  @Nullable
  public abstract List<String> tileColorIntervals();

  @SerializedName("tile_colors")
  @Nullable
  public abstract List<String> tileColors();

  @SerializedName("tile_roll_group")
  public abstract String tileRollGroup();

  @SerializedName("tileset_id")
  public abstract String tilesetId();

  public static Builder builder() {
    return new BaseCustomTilesetResponse.Builder();
  }

  /**
   * Every setter returns the builder for chaining. Which properties build() requires is decided by
   * the concrete builder that builder() returns.
   */
  public abstract static class Builder {

    public abstract Builder collectionTarget(int collectionTarget);

    public abstract Builder dooberNameLocalizations(
      JsonObject dooberNameLocalizations);

    public abstract Builder meldTexture(String meldTexture);

    public abstract Builder name(String name);

    public abstract Builder nameLocalizations(JsonObject nameLocalizations);

    public abstract Builder particleTexture(String particleTexture);

    public abstract Builder rarity(String rarity);

    public abstract Builder textColor(String textColor);

    public abstract Builder themeColor(String themeColor);

    public abstract Builder tileColorIntervals(List<String> tileColorIntervals);

    public abstract Builder tileColors(List<String> tileColors);

    public abstract Builder tileRollGroup(String tileRollGroup);

    public abstract Builder tilesetId(String tilesetId);

    public abstract CustomTilesetResponse build();
  }

  /**
   * Each call creates a new adapter for the given Gson instance.
   */
  public static TypeAdapter<CustomTilesetResponse> typeAdapter(
      final Gson gson) {
    return new AutoValue_CustomTilesetResponse.GsonTypeAdapter(gson);
  }
}
