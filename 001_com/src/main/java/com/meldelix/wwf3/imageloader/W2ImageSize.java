package com.meldelix.wwf3.imageloader;

/**
 * Identifies required image size to load.
 */
public class W2ImageSize {
    public final int width;
    public final int height;

    public W2ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Truncates toward zero; for example 45 x 0.5 gives 22.
     */
    public W2ImageSize scale(float scale) {
        return new W2ImageSize((int) (width * scale), (int) (height * scale));
    }

    /**
     * @return The requested width plus "x" plus the requested height
     */
    @Override
    public String toString() {
        // For example 120 x 80 gives "120x80".
        return new StringBuilder(Integer.toString(width))
                .append("x")
                .append(Integer.toString(height))
                .toString();
    }
}
