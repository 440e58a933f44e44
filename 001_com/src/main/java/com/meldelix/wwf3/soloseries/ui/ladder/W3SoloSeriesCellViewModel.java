/*
 * Defines an immutable description of one ladder cell as abstract AutoValue-style property methods
 * with a matching abstract builder. A caller fills every property on the builder and calls build
 * to get one cell's data, which the ladder UI reads back through the accessors. The builder
 * returned by builder() is CellViewModelImpl.Builder, so the concrete type and any checks on
 * missing properties come from that class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.CellViewModelImpl;

@AutoValue
public abstract class W3SoloSeriesCellViewModel {
    public abstract int levelIndex();

    public abstract int tierIndex();

    public abstract boolean isTierFirstLevel();

    public abstract boolean isTierEndLevel();

    public abstract boolean activeGame();

    public abstract String profileUrl();

    @Nullable
    public abstract String initial();

    public abstract String name();

    public abstract boolean isBoss();

    public abstract boolean activeLevel();

    public abstract boolean isCurrentLevel();

    public abstract boolean isRetry();

    public abstract boolean isComplete();

    public abstract long gameId();

    public abstract long botUserId();

    @Nullable
    public abstract String tagLine();

    public abstract boolean isBaseTagLine();

    public abstract int stars();

    public abstract boolean isClickable();

    public abstract String playOrRematch();

    public abstract long nextAttemptMillis();

    public abstract boolean isBypass();

    public abstract int bypassCost();

    public abstract boolean isMasteryEnabled();

    public abstract boolean inProcessingState();

    public abstract int avatarBackground();

    @Nullable
    public abstract String buttonText();

    public abstract int difficultyRating();

    @Nullable
    public abstract String profileFrameId();

    /**
     * Returns CellViewModelImpl's builder rather than one declared in this class, so every
     * instance is built by that implementation.
     */
    public static Builder builder() {
        return new CellViewModelImpl.Builder();
    }

    /**
     * Setters mirror the accessors one to one, each returning the builder for chaining; adding a
     * property means adding both an accessor and a setter here.
     */
    public abstract static class Builder {
        public abstract Builder levelIndex(int levelIndex);
        public abstract Builder tierIndex(int tierIndex);
        public abstract Builder isTierFirstLevel(boolean isTierFirstLevel);
        public abstract Builder isTierEndLevel(boolean isTierEndLevel);
        public abstract Builder activeGame(boolean activeGame);
        public abstract Builder profileUrl(String profileUrl);
        public abstract Builder initial(String initial);
        public abstract Builder name(String name);
        public abstract Builder isBoss(boolean isBoss);
        public abstract Builder activeLevel(boolean activeLevel);
        public abstract Builder isCurrentLevel(boolean isCurrentLevel);
        public abstract Builder isRetry(boolean isRetry);
        public abstract Builder isComplete(boolean isComplete);
        public abstract Builder gameId(long gameId);
        public abstract Builder botUserId(long botUserId);
        public abstract Builder tagLine(String tagLine);
        public abstract Builder isBaseTagLine(boolean isBaseTagLine);
        public abstract Builder stars(int stars);
        public abstract Builder isClickable(boolean isClickable);
        public abstract Builder playOrRematch(String playOrRematch);
        public abstract Builder nextAttemptMillis(long nextAttemptMillis);
        public abstract Builder isBypass(boolean isBypass);
        public abstract Builder bypassCost(int bypassCost);
        public abstract Builder isMasteryEnabled(boolean isMasteryEnabled);
        public abstract Builder inProcessingState(boolean inProcessingState);
        public abstract Builder avatarBackground(int avatarBackground);
        public abstract Builder buttonText(String buttonText);
        public abstract Builder difficultyRating(int difficultyRating);
        public abstract Builder profileFrameId(String profileFrameId);
        /**
         * Produces the finished cell data once all properties have been set on the builder.
         */
        public abstract W3SoloSeriesCellViewModel build();
    }
}
