/*
 * Builds AchievementTierCardPresenter instances, taking the span size from the provider named
 * achievement_card_span_size so callers pass only the achievement and tier.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.Tier;

import javax.inject.Inject;
import javax.inject.Named;

public final class AchievementTierCardPresenterFactory {
  private final javax.inject.Provider<java.lang.Integer> spanSizeProvider;

  @Inject
  public AchievementTierCardPresenterFactory(@Named("achievement_card_span_size") javax.inject.Provider<java.lang.Integer> spanSizeProvider) {
    this.spanSizeProvider = spanSizeProvider;
  }

  public final com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenter create(Achievement achievement, Tier tier) {
    // The provider is asked on every create call, so each presenter gets the span value current at
    // that moment.
    return new com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenter(
    spanSizeProvider.get(), 
     achievement, 
     tier);
  }
}
