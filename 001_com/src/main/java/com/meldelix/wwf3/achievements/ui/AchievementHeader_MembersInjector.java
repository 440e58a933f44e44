/*
 * Dagger members injector for the achievement header: on each injectMembers call it takes one use
 * case from the provider and assigns it to the header's progressUseCase field.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementHeader_MembersInjector implements MembersInjector<AchievementHeader> {
  private final Provider<GetAchievementUserProgressUseCase> progressUseCaseProvider;

  /**
   * Holds the provider, not an instance, so each injection gets a value under the provider's own
   * scoping.
   */
  public AchievementHeader_MembersInjector(Provider<GetAchievementUserProgressUseCase> progressUseCaseProvider) {  
    this.progressUseCaseProvider = progressUseCaseProvider;
  }

  public static MembersInjector<AchievementHeader> create(Provider<GetAchievementUserProgressUseCase> progressUseCaseProvider) {  
      return new AchievementHeader_MembersInjector(progressUseCaseProvider);
  }

  @Override
  public final void injectMembers(AchievementHeader instance) {  
    injectMGetAchievementUserProgressUseCase(instance, progressUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so progressUseCase cannot be private.
   */
  public static void injectMGetAchievementUserProgressUseCase(AchievementHeader instance, GetAchievementUserProgressUseCase progressUseCase) {
    instance.progressUseCase = progressUseCase;
  }
}
