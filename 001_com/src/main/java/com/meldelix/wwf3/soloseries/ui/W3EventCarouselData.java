/*
 * Immutable value holding what one carousel cell shows: title, event name, next-date text, a
 * countdown flag, background and character image URLs, an optional tagline and progress bar data.
 * Callers fill it through builder(), and the view holder reads it back one property at a time.
 * Only characterImageUrl and tagline may be null.
 */
package com.meldelix.wwf3.soloseries.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_W3EventCarouselData;

@AutoValue
public abstract class W3EventCarouselData {

    public abstract String title();
    public abstract String eventName();
    public abstract String nextDate();
    public abstract boolean countdown();
    public abstract W3EventProgressBarViewData progressBarData();
    public abstract String backgroundUrl();
    @Nullable
    public abstract String characterImageUrl();
    @Nullable
    public abstract String tagline();
    /**
     * Chooses between the progress bar, with its data, and the tagline; the view holder shows one
     * and hides the other.
     */
    public abstract boolean showProgressBar();

    public static W3EventCarouselData.Builder builder() {
        return new AutoValue_W3EventCarouselData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder title(String s);
        public abstract Builder eventName(String s);
        public abstract Builder nextDate(String s);
        public abstract Builder countdown(boolean b);
        public abstract Builder progressBarData(W3EventProgressBarViewData data);
        public abstract Builder backgroundUrl(String s);
        public abstract Builder characterImageUrl(String s);
        public abstract Builder tagline(String s);
        public abstract Builder showProgressBar(boolean b);

        public abstract W3EventCarouselData build();
    }
}
