/*
 * Dagger factory that yields a new AchievementTierCardPresenterFactory on each get, handing it the
 * span-size provider it was created with.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import dagger.internal.Factory;

public final class AchievementTierCardPresenterFactory_Factory implements Factory<AchievementTierCardPresenterFactory> {
  private final javax.inject.Provider<java.lang.Integer> spanSizeProvider;

  public AchievementTierCardPresenterFactory_Factory(javax.inject.Provider<java.lang.Integer> spanSizeProvider) {  
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final AchievementTierCardPresenterFactory get() {  
      // The provider itself is passed on, not a resolved value, so the span size is looked up
      // later, once per presenter created.
      return new AchievementTierCardPresenterFactory(spanSizeProvider);
  }

  public static Factory<AchievementTierCardPresenterFactory> create(javax.inject.Provider<java.lang.Integer> spanSizeProvider) {  
    return new AchievementTierCardPresenterFactory_Factory(spanSizeProvider);
  }
}
