/*
 * Implements Dagger's Factory for AchievementsListPopupManager. It holds four providers and builds
 * a new manager on each get(). A static helper exposes the manager's package-private constructor.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListPopupManager_Factory implements Factory<AchievementsListPopupManager> {
  private final Provider<AchievementsRepository> repositoryProvider;

  private final Provider<AchievementsListFtueDialogNavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  public AchievementsListPopupManager_Factory(Provider<AchievementsRepository> repositoryProvider, Provider<AchievementsListFtueDialogNavigatorFactory> ftueNavigatorFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<Words2Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments follow the constructor order: repository, FTUE navigator factory, UI manager, then
   * application.
   */
  @Override public final AchievementsListPopupManager get() {
    return new AchievementsListPopupManager(repositoryProvider.get(), ftueNavigatorFactoryProvider.get(), uiManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving them.
   */
  public static Factory<AchievementsListPopupManager> create(Provider<AchievementsRepository> repositoryProvider, Provider<AchievementsListFtueDialogNavigatorFactory> ftueNavigatorFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<Words2Application> applicationProvider) {
    return new AchievementsListPopupManager_Factory(repositoryProvider, ftueNavigatorFactoryProvider, uiManagerProvider, applicationProvider);
  }

  /**
   * The manager's constructor has no access modifier, so this public static method is the way code
   * outside the package can construct one directly.
   */
  public static AchievementsListPopupManager newAchievementsListPopupManager(AchievementsRepository repository, AchievementsListFtueDialogNavigatorFactory ftueNavigatorFactory, AchievementsUIManager uiManager, Words2Application application) {
    return new AchievementsListPopupManager(repository, ftueNavigatorFactory, uiManager, application);
  }
}
