/*
 * Lists the kinds of custom tile artwork, each with a URI scheme, a URL suffix and a dimension
 * resource for its display size. fromScheme maps a scheme string back to its constant, and returns
 * INVALID when nothing matches.
 */
package com.meldelix.wwf3.customtile.domain;

import android.text.TextUtils;

import androidx.annotation.DimenRes;

import com.meldelix.wwf3.R;

public enum CustomTileAssetType {
  /**
   * The fallback for unknown schemes; it borrows the inventory screen tile size so that size
   * lookups still get a real resource.
   */
  INVALID("", "", R.dimen.customtile_inventory_screen_tile_size),
  GAMESLIST_TILE("gameslisttile", "_tile", R.dimen.customtile_gameslist_tile_size),
  INVENTORY_TILE("inventorytile", "_tile", R.dimen.customtile_inventory_screen_tile_size),
  COMPLETION_TILE("completiontile", "_tile", R.dimen.customtile_completion_screen_tile_size),
  PROGRESS_TILE("progresstile", "_tile", R.dimen.customtile_progress_screen_tile_size),
  RACK_TILE("racktile", "_tile", R.dimen.customtile_tile_rack_tile_size),
  PICKER_TILE("pickertile", "_tile", R.dimen.customtile_tile_picker_tile_size),
  INVENTORY_DOOBER("inventorydoober", "_doober", R.dimen.customtile_inventory_doober_size),
  SUMMARY_DOOBER("summarydoober", "_doober", R.dimen.customtile_summary_screen_doober_size),
  PROGRESS_DOOBER("progressdoober", "_doober", R.dimen.customtile_progress_screen_doober_size),
  COMPLETION_DOOBER("completiondoober", "_doober", R.dimen.customtile_completion_screen_doober_size),
  /**
   * The two texture types have no URL suffix, unlike the "_tile" and "_doober" groups.
   */
  MELD_TEXTURE("meldtexture", "", R.dimen.customtile_meld_texture_size),
  PARTICLE_TEXTURE("particletexture", "", R.dimen.customtile_particle_texture_size);

  private String mUriScheme;
  private String mUrlSuffix;
  @DimenRes
  private int mSizeRes;

  CustomTileAssetType(String uriScheme, String urlSuffix, @DimenRes int sizeRes) {
    this.mUriScheme = uriScheme;
    this.mUrlSuffix = urlSuffix;
    this.mSizeRes = sizeRes;
  }

  @DimenRes
  public int getSizeRes() {
    return mSizeRes;
  }

  public String getUriScheme() {
    return mUriScheme;
  }

  public String getUrlSuffix() {
    return mUrlSuffix;
  }

  /**
   * Null or empty input returns INVALID at once, before any comparison is made.
   */
  public static CustomTileAssetType fromScheme(String uriScheme) {
    if (TextUtils.isEmpty(uriScheme)) {
      return INVALID;
    }

    // Scans in declaration order and returns the first exact, case-sensitive match. For example,
    // "racktile" gives RACK_TILE, while "RackTile" gives INVALID.
    for (CustomTileAssetType assetType : values()) {
      if (uriScheme.equals(assetType.mUriScheme)) {
        return assetType;
      }
    }

    return INVALID;
  }
}
