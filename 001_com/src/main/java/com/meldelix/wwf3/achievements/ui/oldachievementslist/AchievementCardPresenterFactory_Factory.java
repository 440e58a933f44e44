/*
 * Dagger factory that builds an AchievementCardPresenterFactory around the span-size provider. It
 * passes the provider on unresolved, so the value is fetched on each create call rather than when
 * the factory is built.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCardPresenterFactory_Factory implements Factory<AchievementCardPresenterFactory> {
  private final Provider<Integer> spanSizeProvider;

  public AchievementCardPresenterFactory_Factory(Provider<Integer> spanSizeProvider) {
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final AchievementCardPresenterFactory get() {
    return new AchievementCardPresenterFactory(spanSizeProvider);
  }

  /**
   * Static creation entry used when wiring the graph; each get() then returns a new factory.
   */
  public static Factory<AchievementCardPresenterFactory> create(Provider<Integer> spanSizeProvider) {
    return new AchievementCardPresenterFactory_Factory(spanSizeProvider);
  }
}
