/*
 * Immutable colours and slot count for W3ProgressBarDrawable; the builder presets nothing, so all
 * three values must be set before build(). A numRects of 0 makes the drawable draw nothing.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_W3ProgressBarDrawableData;

@AutoValue
public abstract class W3ProgressBarDrawableData {
    public abstract int fillColor();
    public abstract int backgroundColor();
    public abstract int numRects();

    public static W3ProgressBarDrawableData.Builder builder() {
        return new AutoValue_W3ProgressBarDrawableData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder fillColor(int i);
        public abstract Builder backgroundColor(int i);
        public abstract Builder numRects(int i);
        public abstract W3ProgressBarDrawableData build();
    }
}
