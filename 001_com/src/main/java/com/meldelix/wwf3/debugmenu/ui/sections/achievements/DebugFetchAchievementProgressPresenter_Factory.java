/*
 * Creates the progress fetch debug presenter for Dagger. Each get() resolves the repository
 * provider and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.achievements.data.AchievementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugFetchAchievementProgressPresenter_Factory
    implements Factory<DebugFetchAchievementProgressPresenter> {
  private final Provider<AchievementsRepository> repositoryProvider;

  public DebugFetchAchievementProgressPresenter_Factory(
      Provider<AchievementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebugFetchAchievementProgressPresenter get() {
    // The provider is called again on every get(), so repository sharing follows the provider's
    // scope.
    return new DebugFetchAchievementProgressPresenter(repositoryProvider.get());
  }

  public static Factory<DebugFetchAchievementProgressPresenter> create(
      Provider<AchievementsRepository> repositoryProvider) {
    return new DebugFetchAchievementProgressPresenter_Factory(repositoryProvider);
  }
}
