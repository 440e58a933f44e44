/*
 * Creates AchievementCardPresenter instances, reading the span size from the injected provider on
 * each create call so callers pass only the achievement.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.achievements.domain.Achievement;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class AchievementCardPresenterFactory {
  private final Provider<Integer> spanSizeProvider;

  @Inject
  public AchievementCardPresenterFactory(@Named("achievement_card_span_size") Provider<Integer> spanSizeProvider) {
    this.spanSizeProvider = spanSizeProvider;
  }

  public final AchievementCardPresenter create(Achievement achievement) {
    // The provided Integer is unboxed here, so a null from the provider would throw a
    // NullPointerException.
    return new AchievementCardPresenter(spanSizeProvider.get().intValue(), achievement);
  }
}
