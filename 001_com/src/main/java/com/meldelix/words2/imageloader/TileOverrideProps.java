/*
 * Holds a theme name, an optional tile bitmap and an optional font color string used when
 * rendering letter tiles.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

public class TileOverrideProps {

    private String themeName;
    private Bitmap tile;
    private String fontColor;

    public TileOverrideProps() {
        this("default", null, null);
    }

    public TileOverrideProps(String theme, Bitmap tile, String fontColor) {
        this.themeName = theme;
        this.tile = tile;
        this.fontColor = fontColor;
    }

    public TileOverrideProps(String theme, Bitmap tile) {
        this(theme, tile, null);
    }

    public String getThemeName() {
        return themeName;
    }

    public Bitmap getTile() {
        return tile;
    }

    public String getFontColor() {
        return fontColor;
    }

    /**
     * The letter renderer calls this to fill a missing tile with its base tile, so the instance
     * keeps that tile afterwards.
     */
    public void setTile(Bitmap tile) {
        this.tile = tile;
    }
}
