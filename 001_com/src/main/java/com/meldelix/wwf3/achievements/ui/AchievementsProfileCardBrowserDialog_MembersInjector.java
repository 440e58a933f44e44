/*
 * Assigns the dialog's eight injected fields from Dagger providers. The constructor, or create,
 * stores one Provider per dependency and resolves nothing. injectMembers then calls each
 * provider's get once and passes the result to a static setter, which writes the dialog's
 * package-visible field directly. Each static setter can also be called on its own to set a single
 * field.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsProfileCardBrowserDialog_MembersInjector implements MembersInjector<AchievementsProfileCardBrowserDialog> {
  /**
   * Providers are held instead of instances, so every injectMembers call does a fresh get. Whether
   * that yields a new object depends on the provider's scope.
   */
  private final Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider;

  private final Provider<DiscoverProfileCardCellFactory> cellFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AchievementsProfileCardBrowserDialog_MembersInjector(
      Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider,
      Provider<DiscoverProfileCardCellFactory> cellFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider) {  
    this.zlmcHttpRemoteServiceProvider = zlmcHttpRemoteServiceProvider;
    this.cellFactoryProvider = cellFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
  }

  /**
   * Static entry point that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<AchievementsProfileCardBrowserDialog> create(
      Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider,
      Provider<DiscoverProfileCardCellFactory> cellFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider) {  
      return new AchievementsProfileCardBrowserDialog_MembersInjector(zlmcHttpRemoteServiceProvider, cellFactoryProvider, userCenterProvider, discoverManagerProvider, eventBusProvider, exceptionLoggerProvider, taxonomyHelperProvider, createGameNavigatorFactoryProvider);
  }

  @Override
  public void injectMembers(AchievementsProfileCardBrowserDialog instance) {  
    // Dependencies are resolved and assigned one after another. If a provider's get throws, the
    // fields set before it stay assigned and the later fields are left untouched.
    injectMZlmcHttpRemoteService(instance, zlmcHttpRemoteServiceProvider.get());
    injectMDiscoverProfileCardCellFactory(instance, cellFactoryProvider.get());
    injectMWords2UserCenter(instance, userCenterProvider.get());
    injectMDiscoverManager(instance, discoverManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
    injectMCreateGameNavigatorFactory(instance, createGameNavigatorFactoryProvider.get());
  }

  /**
   * Writes straight to the field, so that field must stay non-private and the dialog must stay in
   * this package.
   */
  public static void injectMZlmcHttpRemoteService(AchievementsProfileCardBrowserDialog instance, Words2ZLMCHttpRemoteService mZlmcHttpRemoteService) {
    instance.zlmcHttpRemoteService = mZlmcHttpRemoteService;
  }

  /**
   * Sets cellFactory, which showCards uses to create each card cell.
   */
  public static void injectMDiscoverProfileCardCellFactory(AchievementsProfileCardBrowserDialog instance, DiscoverProfileCardCellFactory mDiscoverProfileCardCellFactory) {
    instance.cellFactory = mDiscoverProfileCardCellFactory;
  }

  /**
   * Sets userCenter, which the dialog uses for user lookups and for storing the opponent.
   */
  public static void injectMWords2UserCenter(AchievementsProfileCardBrowserDialog instance, Words2UserCenter mWords2UserCenter) {
    instance.userCenter = mWords2UserCenter;
  }

  public static void injectMDiscoverManager(AchievementsProfileCardBrowserDialog instance, DiscoverManager mDiscoverManager) {
    instance.discoverManager = mDiscoverManager;
  }

  /**
   * Sets eventBus, which must be in place before the dialog's constructor registers its handlers.
   */
  public static void injectMEventBus(AchievementsProfileCardBrowserDialog instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  /**
   * Sets exceptionLogger, which records failed user lookups and stats errors.
   */
  public static void injectMExceptionLogger(AchievementsProfileCardBrowserDialog instance, ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  /**
   * Sets taxonomyHelper, which tracks create-game and full-profile taps.
   */
  public static void injectMTaxonomyHelper(AchievementsProfileCardBrowserDialog instance, AchievementTaxonomyHelper mTaxonomyHelper) {
    instance.taxonomyHelper = mTaxonomyHelper;
  }

  /**
   * Sets createGameNavigatorFactory, which is used when a card's CTA is tapped.
   */
  public static void injectMCreateGameNavigatorFactory(AchievementsProfileCardBrowserDialog instance, CreateGameAgainstUserNavigatorFactory mCreateGameNavigatorFactory) {
    instance.createGameNavigatorFactory = mCreateGameNavigatorFactory;
  }
}
