/*
 * Holds the immutable values a score event challenge dialog displays, with AutoValue supplying the
 * implementation and its builder. The builder starts from defaults: empty strings for the text and
 * animation URLs, false for faded tiles, zero score, no mystery box override and a goal index of
 * minus one. title has no default and is not nullable, so a builder that never sets it fails in
 * build; message is nullable and stays null when unset.
 */
package com.meldelix.words2.eventchallenge.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ScoreEventChallengeDialogData;

@AutoValue
public abstract class ScoreEventChallengeDialogData {

    public abstract String title();

    public abstract String subtitle();

    public abstract String centerAnimationUrl();

    public abstract String particleAnimationUrl();

    public abstract boolean areWordTilesFaded();

    public abstract String wordTiles();

    public abstract long score();

    public abstract String progressButtonText();

    public abstract String buttonText();

    @Nullable
    public abstract String mysteryBoxSubtitleOverride();

    public abstract long goalIndex();

    @Nullable
    public abstract String message();

    /**
     * Defaults let callers set only the fields a given dialog uses; goalIndex -1 stands in for no
     * goal being selected.
     */
    public static Builder builder() {
        return new AutoValue_ScoreEventChallengeDialogData.Builder()
                .subtitle("")
                .centerAnimationUrl("")
                .particleAnimationUrl("")
                .wordTiles("")
                .areWordTilesFaded(false)
                .score(0)
                .buttonText("")
                .progressButtonText("")
                .mysteryBoxSubtitleOverride(null)
                .goalIndex(-1);
    }

    /**
     * Setters return the same builder for chaining; build checks that every non-nullable property
     * was set.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder title(String title);

        public abstract Builder subtitle(String subtitle);

        public abstract Builder centerAnimationUrl(String centerAnimationUrl);

        public abstract Builder particleAnimationUrl(String particleAnimationUrl);

        public abstract Builder areWordTilesFaded(boolean areWordTilesFaded);

        public abstract Builder wordTiles(String wordTiles);

        public abstract Builder score(long score);

        public abstract Builder buttonText(String buttonText);

        public abstract Builder progressButtonText(String progressButtonText);

        public abstract Builder mysteryBoxSubtitleOverride(String mysteryBoxSubtitleOverride);

        public abstract Builder goalIndex(long goalIndex);

        public abstract Builder message(String message);

        public abstract ScoreEventChallengeDialogData build();
    }
}
