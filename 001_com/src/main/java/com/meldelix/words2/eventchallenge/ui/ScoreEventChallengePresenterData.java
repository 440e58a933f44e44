/*
 * Bundles what a score event rewards dialog presenter starts from: the dialog type, an optional
 * reward controller, a claimable id and optional taxonomy class and genus. AutoValue supplies the
 * immutable implementation and its builder. The create method sets all five values in one call;
 * through the builder, dialogType and claimableId must be set before build, while the three
 * nullable properties may be left out and are then null.
 */
package com.meldelix.words2.eventchallenge.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.wwf2.free.AutoValue_ScoreEventChallengePresenterData;

@AutoValue
public abstract class ScoreEventChallengePresenterData {

    public abstract ScoreEventRewardsDialogType dialogType();

    @Nullable public abstract ChallengeIntervalRewardController rewardController();

    public abstract long claimableId();

    @Nullable public abstract String taxonomyClass();

    @Nullable public abstract String taxonomyGenus();

    /**
     * Passes every argument through unchanged, so null is accepted for the reward controller and
     * taxonomy strings but not for dialogType.
     */
    public static ScoreEventChallengePresenterData create(ScoreEventRewardsDialogType dialogType,
                                                          ChallengeIntervalRewardController rewardsController,
                                                          long claimableId,
                                                          String taxonomyClass,
                                                          String taxonomyGenus) {
        return builder()
                .dialogType(dialogType)
                .rewardController(rewardsController)
                .claimableId(claimableId)
                .taxonomyClass(taxonomyClass)
                .taxonomyGenus(taxonomyGenus)
                .build();
    }

    /**
     * Returns an empty builder with no defaults, unlike the dialog data builder.
     */
    public static Builder builder() {
        return new AutoValue_ScoreEventChallengePresenterData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder dialogType(ScoreEventRewardsDialogType dialogType);

        public abstract Builder rewardController(ChallengeIntervalRewardController rewardController);

        public abstract Builder claimableId(long claimableId);

        public abstract Builder taxonomyClass(String taxonomyClass);

        public abstract Builder taxonomyGenus(String taxonomyGenus);

        public abstract ScoreEventChallengePresenterData build();
    }
}
