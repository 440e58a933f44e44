/*
 * Holds the tileset id that stands for the built-in default tileset.
 */
package com.meldelix.wwf3.customtile;

public class CustomTileConstants {

  public static final String DEFAULT_CUSTOM_TILE_ID = "default";
}
