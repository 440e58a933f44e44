/*
 * Implements Dagger's Factory for AchievementsGamesListFtuePopupReceiver. It keeps one provider
 * per constructor dependency, eight in all, and resolves none of them until get() is called. Each
 * get() builds a new receiver from freshly resolved dependencies. Construction runs the receiver's
 * eligibility checks immediately, so each call can write the seen flag or start async loads.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsGamesListFtuePopupReceiver_Factory implements Factory<AchievementsGamesListFtuePopupReceiver> {
  /**
   * Holding providers rather than instances defers creating each dependency until a receiver is
   * built.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<AchievementsGameslistFtueDialogNavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<AchievementsEOSConfig> eosConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so creating the factory has no side
   * effects.
   */
  public AchievementsGamesListFtuePopupReceiver_Factory(Provider<Words2Application> applicationProvider, Provider<AchievementsRepository> achievementsRepositoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<AchievementsGameslistFtueDialogNavigatorFactory> ftueNavigatorFactoryProvider, Provider<PopupManager> popupManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<AchievementsEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Arguments follow the receiver's constructor order: application, repository, UI manager,
   * navigator factory, popup manager, user center, config and exception logger. Every type
   * differs, so a wrong order fails to compile.
   */
  @Override public final AchievementsGamesListFtuePopupReceiver get() {
    return new AchievementsGamesListFtuePopupReceiver(applicationProvider.get(), achievementsRepositoryProvider.get(), uiManagerProvider.get(), ftueNavigatorFactoryProvider.get(), popupManagerProvider.get(), userCenterProvider.get(), eosConfigProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static Factory<AchievementsGamesListFtuePopupReceiver> create(Provider<Words2Application> applicationProvider, Provider<AchievementsRepository> achievementsRepositoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<AchievementsGameslistFtueDialogNavigatorFactory> ftueNavigatorFactoryProvider, Provider<PopupManager> popupManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<AchievementsEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementsGamesListFtuePopupReceiver_Factory(applicationProvider, achievementsRepositoryProvider, uiManagerProvider, ftueNavigatorFactoryProvider, popupManagerProvider, userCenterProvider, eosConfigProvider, exceptionLoggerProvider);
  }
}
