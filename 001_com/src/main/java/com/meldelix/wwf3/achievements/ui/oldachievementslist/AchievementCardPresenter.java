/*
 * Adapts one Achievement to the card view holder's Presenter interface so a list adapter can show
 * it as a grid cell. The AutoFactory-built factory supplies the injected span size along with the
 * achievement. Each getter reads straight from the stored achievement. isItemTheSame lets a
 * diffing adapter match old and new cards by achievement id.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Named;

public class AchievementCardPresenter extends RecyclerViewPresenter<Void> implements AchievementCardViewHolder.Presenter {
  /**
   * Single source of every value the card shows; set once in the constructor and never replaced.
   */
  private Achievement achievement;

  @AutoFactory
  AchievementCardPresenter(@Named("achievement_card_span_size") @Provided int spanSize,
                           Achievement achievement) {
    // Ties this presenter to AchievementCardViewHolder, whose Presenter interface this class
    // implements.
    super(AchievementCardViewHolder.class);
    // The span size comes from the achievement_card_span_size binding, which is 2 in
    // OldAchievementsListDxModule. The fragment's SpanSizeLookup reads it back through
    // getSpanSize.
    this.setSpanSize(spanSize);

    this.achievement = achievement;
  }

  public Achievement getAchievement() {
    return this.achievement;
  }

  @Override
  public boolean isItemTheSame(RecyclerViewPresenter recyclerViewPresenter) {
    // Two cards count as the same item only when both are AchievementCardPresenter instances with
    // equal achievement ids. Any other presenter type gives false.
    return recyclerViewPresenter instanceof AchievementCardPresenter
        && this.achievement.id() == ((AchievementCardPresenter)recyclerViewPresenter).getAchievement().id();
  }

  @Override
  public AchievementCategory getAchievementCategory() {
    return this.achievement.category();
  }

  @Override
  public String getTitle() {
    return this.achievement.title();
  }

  @Override
  public String getDescription() {
    return this.achievement.getLocalizedDescription();
  }

  @Override
  public boolean shouldShowCompleted() {
    return this.achievement.completed();
  }

  @Override
  public boolean shouldShowInProgress() {
    // Any progress above zero counts as in progress; a value of zero does not, and the view holder
    // then keeps the progress text's existing colour.
    return this.achievement.progress() > 0;
  }

  @Override
  public int getCurrentScore() {
    return this.achievement.cumulativeScore();
  }

  @Override
  public int getTargetScore() {
    return this.achievement.targetScore();
  }

  @Override
  public long getXPReward() {
    return this.achievement.xpReward();
  }

  @Override
  public String getImageName() {
    return this.achievement.image();
  }

  @Override
  public String getTierFrameName() {
    return this.achievement.getTierFrameName();
  }

  @Override
  public String getCompletedDate() {
    return null;
  }
}
