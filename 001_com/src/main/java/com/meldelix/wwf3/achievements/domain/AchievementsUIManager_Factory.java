/*
 * Dagger Factory that builds AchievementsUIManager from twelve Providers, one for each constructor
 * argument. The providers are stored when the factory is created and resolved only in get.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph can ask it for an AchievementsUIManager
 * whenever that type is injected.
 */
public final class AchievementsUIManager_Factory implements Factory<AchievementsUIManager> {
  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

  private final Provider<AchievementCompletedFtueNavigatorFactory>
      completedFtueNavigatorFactoryProvider;

  private final Provider<SetHasSeenAchievementCompletedFtueUseCase>
      setHasSeenCompletedFtueUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AchievementLevelupDialogNavigatorFactory>
      levelUpDialogNavigatorFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<AchievementTaxonomyHelper> achievementTaxonomyHelperProvider;

  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  /**
   * Only stores the providers; no dependency is created here, so building the factory has no side
   * effects on the managers it refers to.
   */
  public AchievementsUIManager_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<AchievementCompletedFtueNavigatorFactory> completedFtueNavigatorFactoryProvider,
      Provider<SetHasSeenAchievementCompletedFtueUseCase>
          setHasSeenCompletedFtueUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AchievementLevelupDialogNavigatorFactory> levelUpDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<AchievementTaxonomyHelper> achievementTaxonomyHelperProvider,
      Provider<AchievementsEOSConfig> achievementsEOSConfigProvider) {
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.getAchievementWithTiersUseCaseProvider = getAchievementWithTiersUseCaseProvider;
    this.completedFtueNavigatorFactoryProvider = completedFtueNavigatorFactoryProvider;
    this.setHasSeenCompletedFtueUseCaseProvider = setHasSeenCompletedFtueUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.levelUpDialogNavigatorFactoryProvider = levelUpDialogNavigatorFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.achievementTaxonomyHelperProvider = achievementTaxonomyHelperProvider;
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
  }

  /**
   * Calls get on every provider in the order of the AchievementsUIManager constructor parameters
   * and builds a new instance each time; this method keeps no instance of its own. The argument
   * order must follow any change to that constructor's parameter list. The new manager has not
   * been initialized, so the caller still has to call initialize before any events or streams are
   * handled.
   */
  @Override
  public AchievementsUIManager get() {
    return new AchievementsUIManager(
        achievementsManagerProvider.get(),
        popupManagerProvider.get(),
        getAchievementWithTiersUseCaseProvider.get(),
        completedFtueNavigatorFactoryProvider.get(),
        setHasSeenCompletedFtueUseCaseProvider.get(),
        eventBusProvider.get(),
        levelUpDialogNavigatorFactoryProvider.get(),
        exceptionLoggerProvider.get(),
        adsManagerProvider.get(),
        words2ApplicationProvider.get(),
        achievementTaxonomyHelperProvider.get(),
        achievementsEOSConfigProvider.get());
  }

  /**
   * Static entry point taking the same twelve providers as the constructor. It returns a new
   * factory on each call, unlike the single shared instance used for AchievementsUIUtils.
   */
  public static Factory<AchievementsUIManager> create(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<AchievementCompletedFtueNavigatorFactory> completedFtueNavigatorFactoryProvider,
      Provider<SetHasSeenAchievementCompletedFtueUseCase>
          setHasSeenCompletedFtueUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AchievementLevelupDialogNavigatorFactory> levelUpDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<AchievementTaxonomyHelper> achievementTaxonomyHelperProvider,
      Provider<AchievementsEOSConfig> achievementsEOSConfigProvider) {
    return new AchievementsUIManager_Factory(
        achievementsManagerProvider,
        popupManagerProvider,
        getAchievementWithTiersUseCaseProvider,
        completedFtueNavigatorFactoryProvider,
        setHasSeenCompletedFtueUseCaseProvider,
        eventBusProvider,
        levelUpDialogNavigatorFactoryProvider,
        exceptionLoggerProvider,
        adsManagerProvider,
        words2ApplicationProvider,
        achievementTaxonomyHelperProvider,
        achievementsEOSConfigProvider);
  }
}
