/*
 * Immutable holder of a name and seven numeric media settings, each fixed at construction.
 */
package com.chartboost.heliumsdk.impl;

public final class MediaParams {
    public final int channels;
    public final int height;
    public final String name;
    public final float offset;
    public final float rate;
    public final float scale;
    public final float volume;
    public final int width;

    public MediaParams(String name) {
        // Each float gets Float.MIN_VALUE, the smallest positive float (about 1.4e-45), not the
        // most negative one. Each int gets Integer.MIN_VALUE.
        this(name, Float.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE);
    }

    public MediaParams(String name, float scale, float offset, int width, int height, float rate, int channels, float volume) {
        this.name = name;
        this.scale = scale;
        this.offset = offset;
        this.width = width;
        this.height = height;
        this.rate = rate;
        this.channels = channels;
        this.volume = volume;
    }
}
