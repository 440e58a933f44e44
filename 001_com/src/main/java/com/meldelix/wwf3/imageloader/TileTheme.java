/*
 * Holds a tile theme as a name, a tile bitmap and a font colour int. The empty constructor keeps
 * the defaults, which are the name "default", no bitmap and white text.
 */
package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;

public class TileTheme {

  private String themeName = "default";
  private Bitmap tile = null;
  @ColorInt private int fontColor = Color.WHITE;

  public TileTheme() {
    // Default
  }

  public TileTheme(String name, Bitmap tile, @ColorInt int fontColor) {
    this.themeName = name;
    this.tile = tile;
    this.fontColor = fontColor;
  }

  public String getThemeName() {
    return themeName;
  }

  public Bitmap getTile() {
    return tile;
  }

  @ColorInt
  public int getFontColor() {
    return fontColor;
  }

}
