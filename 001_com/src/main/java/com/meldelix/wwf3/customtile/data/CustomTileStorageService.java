/*
 * Persists custom tile preferences in a private SharedPreferences file: the favorite tileset value
 * for each roll group, keyed by that group's id, and two boolean flags for first-time inventory
 * prompts that read as false until set. Every write uses apply, which updates the in-memory copy
 * at once and saves to disk in the background, and logout wipes everything in the file.
 */
package com.meldelix.wwf3.customtile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.inject.Inject;

public class CustomTileStorageService  {

  private SharedPreferences preferences;

  @Inject
  CustomTileStorageService(Words2Application application) {
    preferences = application.getSharedPreferences("CustomTilesPrefsV1", Context.MODE_PRIVATE);
  }

  public void setFavorites(@Nullable String common,
                                    @Nullable String rare) {
    SharedPreferences.Editor editor = preferences.edit();
    // Null or empty values are skipped rather than removed, so setFavorites("a", null) stores only
    // the common favorite and leaves any earlier rare favorite in place.
    if (!TextUtils.isEmpty(common)) {
      editor.putString(TilesetRollGroup.COMMON.id(), common);
    }
    if (!TextUtils.isEmpty(rare)) {
      editor.putString(TilesetRollGroup.RARE.id(), rare);
    }
    editor.apply();
  }

  public String getFavoriteForRollGroup(TilesetRollGroup rollGroup) {
    return preferences.getString(rollGroup.id(), null);
  }

  public void setShouldShowInventoryFTUE(boolean shouldShow) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("TilesFtueShouldShow", shouldShow);
    editor.apply();
  }

  public boolean getShouldShowInventoryFTUE() {
    return preferences.getBoolean("TilesFtueShouldShow", false);
  }

  public void setShouldShowInventoryFavoritingFTUE(boolean shouldShow) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("TilesFavoritingFtueShouldShow", shouldShow);
    editor.apply();
  }

  public boolean getShouldShowInventoryFavoritingFTUE() {
    return preferences.getBoolean("TilesFavoritingFtueShouldShow", false);
  }

  public void logout() {
    preferences.edit().clear().apply();
  }

}
