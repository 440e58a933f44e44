/*
 * Creates the definitions fetch debug presenter for Dagger. Each get() resolves the repository
 * provider and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.achievements.data.AchievementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugFetchAchievementDefinitionsPresenter_Factory
    implements Factory<DebugFetchAchievementDefinitionsPresenter> {
  private final Provider<AchievementsRepository> repositoryProvider;

  public DebugFetchAchievementDefinitionsPresenter_Factory(
      Provider<AchievementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebugFetchAchievementDefinitionsPresenter get() {
    // The repository instance depends on the provider's scoping, since the provider is called on
    // every get().
    return new DebugFetchAchievementDefinitionsPresenter(repositoryProvider.get());
  }

  public static Factory<DebugFetchAchievementDefinitionsPresenter> create(
      Provider<AchievementsRepository> repositoryProvider) {
    return new DebugFetchAchievementDefinitionsPresenter_Factory(repositoryProvider);
  }
}
