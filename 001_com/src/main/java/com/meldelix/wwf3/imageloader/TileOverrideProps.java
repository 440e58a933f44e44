/*
 * Groups a tile theme name, an optional font colour string and an optional tile bitmap; the
 * no-argument constructor gives theme "default" with no colour and no tile.
 */
package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;

public class TileOverrideProps {
    public String themeName;
    public String fontColor;
    public Bitmap tile;

    public TileOverrideProps() {
        this("default", null, null);
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getThemeName() {
        return themeName;
    }

    public Bitmap getTile() {
        return tile;
    }

    public void setTile(Bitmap tile) {
        this.tile = tile;
    }

    public TileOverrideProps(String themeName, Bitmap tile, String fontColor) {
        this.themeName = themeName;
        this.tile = tile;
        this.fontColor = fontColor;
    }
}
