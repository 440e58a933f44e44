package com.meldelix.sdk.mobileads;

/**
 * A banner's position and size in pixels, kept to undo an MRAID resize.
 */
public class BannerDimensions {

    public final int x;
    public final int y;
    public final int w;
    public final int h;

    /**
     * Fields are final: a resize makes a new instance, so a saved one keeps the size to restore.
     */
    public BannerDimensions(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
