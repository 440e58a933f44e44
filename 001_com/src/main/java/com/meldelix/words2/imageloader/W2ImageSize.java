/*
 * Immutable width and height pair that can produce scaled copies.
 */
package com.meldelix.words2.imageloader;

public class W2ImageSize {

    private final int width;
    private final int height;

    W2ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public W2ImageSize scale(float scale) {
        // Casting truncates toward zero: 101x50 scaled by 0.5 gives 50x25.
        return new W2ImageSize((int) (width * scale), (int) (height * scale));
    }

    @Override
    public String toString() {
        // Produces text such as 50x25.
        return new StringBuilder(9).append(width).append("x").append(height).toString();
    }
}
