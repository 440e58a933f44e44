/*
 * Immutable width-and-height pair in pixels, with a method that returns a scaled copy and a
 * compact text form.
 */
package com.meldelix.words2.utils.image;

public class W2ImageSize {
    private final int width;
    private final int height;

    W2ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Each side is truncated toward zero. For example, 101x50 scaled by 0.5 becomes 50x25.
     */
    public W2ImageSize scale(float scale) {
        return new W2ImageSize((int)((float)this.width * scale), (int)((float)this.height * scale));
    }

    @Override
    public String toString() {
        // Produces the form "WIDTHxHEIGHT", such as "50x25".
        return (new StringBuilder(9)).append(this.width).append("x").append(this.height).toString();
    }
}
