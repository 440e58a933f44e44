/*
 * Immutable description of a segmented rewards progress bar: overall progress and colours, segment
 * and mystery-box switches, a list of levels each with its required progress and box image, and
 * settings for a progress counter and subtext. builder() presets several layout values, and
 * toBuilder() on both the bar and each level lets callers copy an instance and change only some
 * values.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_W3EventProgressBarViewData;
import com.meldelix.wwf2.free.AutoValue_W3EventProgressBarViewData_W3EventProgressBarViewLevel;

import java.util.List;

@AutoValue
public abstract class W3EventProgressBarViewData {

    public abstract String title();
    public abstract float progress();
    public abstract int fillColor();
    public abstract int backgroundColor();
    public abstract boolean showSegments();
    public abstract boolean showMysteryBoxes();
    public abstract int numLevels();
    /**
     * Levels are kept as given; nothing here checks that their count matches numLevels or that
     * their progressRequired values are ordered.
     */
    public abstract List<W3EventProgressBarViewLevel> levels();
    public abstract Builder toBuilder();
    @Nullable
    public abstract Bitmap progressCounterIcon();
    public abstract ProgressCounter progressCounterPosition();
    public abstract int progressCounterMax();
    public abstract int progressBarHeightDp();

    /**
     * Boxed so that null can stand for no right margin; the builder presets nothing here, so it
     * stays null unless set.
     */
    @Nullable
    public abstract Integer progressBarRightMarginDp();
    public abstract int levelsYOffsetDp();
    /**
     * Left null when never set; the carousel view holder hides its progress text when this is null
     * and shows it otherwise.
     */
    @Nullable
    public abstract String subtext();

    public static Builder builder() {
        // Presets numLevels to -1, bar height to 14 dp, title to an empty string, counter position
        // to NONE, counter max to 100 and level offset to 0, all of which callers may override.
        // progress, both colours, both show flags and levels have no preset and must still be set
        // before build().
        return new AutoValue_W3EventProgressBarViewData.Builder().numLevels(-1)
                .progressBarHeightDp(14).title("").progressCounterPosition(ProgressCounter.NONE).progressCounterMax(100)
                .levelsYOffsetDp(0);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder title(String s);
        public abstract Builder progress(float f);
        public abstract Builder fillColor(int i);
        public abstract Builder backgroundColor(int i);
        public abstract Builder showSegments(boolean b);
        public abstract Builder showMysteryBoxes(boolean b);
        public abstract Builder numLevels(int i);
        public abstract Builder levels(List<W3EventProgressBarViewLevel> l);
        public abstract Builder progressCounterIcon(Bitmap bitmap);
        public abstract Builder progressCounterPosition(ProgressCounter p);
        public abstract Builder progressCounterMax(int x);
        public abstract Builder progressBarHeightDp(int x);
        public abstract Builder progressBarRightMarginDp(@Nullable Integer m);
        public abstract Builder levelsYOffsetDp(int x);
        public abstract Builder subtext(String s);

        public abstract W3EventProgressBarViewData build();
    }

    @AutoValue
    public static abstract class W3EventProgressBarViewLevel {
        public abstract float progressRequired();
        @Nullable
        public abstract Bitmap mysteryBoxBitmap();
        @DrawableRes
        public abstract int mysteryBoxDrawable();
        @DrawableRes
        public abstract int mysteryBoxDrawableHighRes();
        public abstract float imageScale();

        public static Builder builder() {
            // imageScale is preset to 1.0, so callers that do not scale need not set it;
            // progressRequired and both drawable ids must still be set.
            return new AutoValue_W3EventProgressBarViewData_W3EventProgressBarViewLevel.Builder().imageScale(1.0f);
        }

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder progressRequired(float p);
            public abstract Builder mysteryBoxBitmap(@Nullable Bitmap bitmap);
            public abstract Builder mysteryBoxDrawable(@DrawableRes int drawable);
            public abstract Builder mysteryBoxDrawableHighRes(@DrawableRes int drawable);
            public abstract Builder imageScale(float f);
            public abstract W3EventProgressBarViewLevel build();
        }
    }

    /**
     * NONE is the position preset by builder().
     */
    public enum ProgressCounter {
        NONE, BELOW, INSIDE
    }
}
