/*
 * Supplies the data shown on one achievement card for a single tier of an achievement, rendered by
 * AchievementCardViewHolder in a recycler list. The constructor sets the span size and classifies
 * the tier's progress once into a ProgressState. The completed and in-progress queries compare
 * against that stored state. The title, score, date, reward and image getters query the
 * achievement and tier on each call. Callers get instances through
 * AchievementTierCardPresenterFactory, which injects the span size so only the achievement and
 * tier are passed in.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.Tier;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardPresenter;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder;

import javax.inject.Named;

@AutoFactory
public class AchievementTierCardPresenter extends RecyclerViewPresenter<Void> implements AchievementCardViewHolder.Presenter {

    private Achievement mAchievement;
    private Tier mTier;

    enum ProgressState {
        NO_PROGRESS,
        IN_PROGRESS,
        COMPLETED
    }

    /**
     * Computed once in the constructor and read only by the two shouldShow methods; NO_PROGRESS
     * makes both of them return false.
     */
    private ProgressState mProgressState;

    AchievementTierCardPresenter(@Named("achievement_card_span_size") @Provided int defaultSpanSize,
                                 Achievement achievement,
                                 Tier tier) {
        super(AchievementCardViewHolder.class);
        setSpanSize(defaultSpanSize);
        mAchievement = achievement;
        mTier = tier;

        // Zero is tested first, so a tier with no score is NO_PROGRESS even when its target is
        // also zero. For a target of 10, scores 0, 4 and 10 give NO_PROGRESS, IN_PROGRESS and
        // COMPLETED, and any score at or above the target counts as completed.
        if (mTier.currentScore() == 0) {
            mProgressState = ProgressState.NO_PROGRESS;
        } else if (mTier.currentScore() < mTier.targetScore()) {
            mProgressState = ProgressState.IN_PROGRESS;
        } else {
            mProgressState = ProgressState.COMPLETED;
        }
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter presenter) {
        // Matches on achievement id and tier index, so a tier card compares equal to the card for
        // the same tier of that achievement.
        return presenter instanceof AchievementTierCardPresenter
                && mAchievement.id() == ((AchievementTierCardPresenter)presenter).mAchievement.id()
                && mTier.index() == ((AchievementTierCardPresenter)presenter).mTier.index();
    }

    @Override
    public AchievementCategory getAchievementCategory() {
        return mAchievement.category();
    }

    @Override
    public String getTitle() {
        return mTier.title();
    }

    @Override
    public String getDescription() {
        // The description is built from the tier's cumulative target, the same number
        // getTargetScore returns.
        return mAchievement.getLocalizedDescription(mTier.cumulativeTargetScore());
    }

    @Override
    public boolean shouldShowCompleted() {
        return mProgressState == ProgressState.COMPLETED;
    }

    @Override
    public boolean shouldShowInProgress() {
        return mProgressState == ProgressState.IN_PROGRESS;
    }

    @Override
    public int getCurrentScore() {
        // Pairs with getTargetScore: both use cumulative values, while the constructor's progress
        // state uses the tier's own currentScore and targetScore.
        return mAchievement.cumulativeScore();
    }

    @Override
    public int getTargetScore() {
        return mTier.cumulativeTargetScore();
    }

    @Override
    public String getCompletedDate() {
        return mTier.completedAt();
    }

    @Override
    public long getXPReward() {
        return mTier.xpGranted();
    }

    @Override
    public String getImageName() {
        return mAchievement.image();
    }

    @Override
    public String getTierFrameName() {
        // The frame name is looked up on the achievement by tier index, the same index
        // isItemTheSame compares.
        return mAchievement.getTierFrameName(mTier.index());
    }
}
