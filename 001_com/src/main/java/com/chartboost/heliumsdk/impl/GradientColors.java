/*
 * Holds a gradient as parallel arrays of colours and stop positions. The two- and three-colour
 * constructors space their stops evenly at 0, 0.5 and 1.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;

public final class GradientColors {
    public final int[] colors;
    public final float[] positions;

    public GradientColors(@ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }

    public GradientColors(@NonNull List<Integer> colorList, @NonNull List<Float> positionList) {
        // The size comes from the colour list alone. The position list must hold at least as many
        // entries or get throws, and extra positions are ignored.
        int size = colorList.size();
        this.colors = new int[size];
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = colorList.get(i).intValue();
            this.positions[i] = positionList.get(i).floatValue();
        }
    }

    public GradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0.0f, 1.0f};
    }
}
