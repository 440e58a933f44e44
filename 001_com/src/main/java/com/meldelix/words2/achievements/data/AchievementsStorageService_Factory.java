/*
 * Supplies AchievementsStorageService instances for Dagger: each get() takes a Context from the
 * provider and builds a new service through newAchievementsStorageService, so reusing one instance
 * depends on whatever wraps this factory.
 */
package com.meldelix.words2.achievements.data;

import android.content.Context;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsStorageService_Factory implements Factory<AchievementsStorageService> {
  private final Provider<Context> contextProvider;

  public AchievementsStorageService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AchievementsStorageService get() {
    return newAchievementsStorageService(contextProvider.get());
  }

  public static Factory<AchievementsStorageService> create(Provider<Context> contextProvider) {
    return new AchievementsStorageService_Factory(contextProvider);
  }

  public static AchievementsStorageService newAchievementsStorageService(Context context) {
    return new AchievementsStorageService(context);
  }
}
