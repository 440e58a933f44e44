/*
 * Immutable snapshot of the Solo Series event state, generated by AutoValue. The three event slots
 * and the mastery reward item may be null, while the two dialog flags and the goal reward
 * claimable id are required primitives. Instances come from builder(), emptyState(), or
 * toBuilder() on an existing state.
 */
package com.meldelix.wwf3.soloseries.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.wwf2.free.AutoValue_SoloSeriesState;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

@AutoValue
public abstract class SoloSeriesState {
    @Nullable
    public abstract W3SoloSeriesEventController lastFinishedEvent();

    @Nullable
    public abstract W3SoloSeriesEventController currentOpenEvent();

    @Nullable
    public abstract W3SoloSeriesEventController nextOpenOrScheduledEvent();

    @Nullable
    public abstract ClaimableItem masteryRewardClaimableItem();

    public abstract boolean showMasteryRewardDialog();

    public abstract boolean showGoalRewardDialog();

    /**
     * emptyState() stores -1 here, with both dialog flags false.
     */
    public abstract long goalRewardClaimableId();

    /**
     * Sets every required primitive, because the generated build() rejects a builder with any of
     * them unset. All nullable properties stay null.
     */
    public static SoloSeriesState emptyState() {
        return builder().showMasteryRewardDialog(false).showGoalRewardDialog(false).goalRewardClaimableId(-1L).build();
    }

    public static Builder builder() {
        return new AutoValue_SoloSeriesState.Builder();
    }

    /**
     * Copies this state into a builder so a caller can change some properties and build a new
     * state; the original is left unchanged.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder lastFinishedEvent(W3SoloSeriesEventController lastFinishedEvent);

        public abstract Builder currentOpenEvent(W3SoloSeriesEventController currentOpenEvent);

        public abstract Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController nextOpenOrScheduledEvent);

        public abstract Builder masteryRewardClaimableItem(ClaimableItem masteryRewardClaimableItem);

        public abstract Builder showMasteryRewardDialog(boolean show);

        public abstract Builder showGoalRewardDialog(boolean show);

        public abstract Builder goalRewardClaimableId(long claimableId);

        public abstract SoloSeriesState build();
    }
}
