/*
 * Builds W2DeepLinkManager for Dagger from 27 providers, one per constructor argument. The
 * constructor and create() only store the providers, and nothing is resolved until get(). Each
 * get() calls every provider once and passes the results positionally to the W2DeepLinkManager
 * constructor, so each call yields a new manager. Whether the dependencies themselves are shared
 * depends on how each provider is scoped. Values reach the right parameters only while the fields,
 * constructor parameters, get() arguments and create() parameters all keep one matching order.
 */
package com.meldelix.words2.deeplink.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigatorFactory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * There is no static INSTANCE here, unlike dependency-free factories, because each factory must
 * carry its own set of providers.
 */
public final class W2DeepLinkManager_Factory implements Factory<W2DeepLinkManager> {
  /**
   * Position 1 of 27. The remaining fields follow the same order that get() and create() use,
   * which is also the parameter order of the W2DeepLinkManager constructor.
   */
  private final Provider<W2BranchManager> branchManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Words2Application here is the com.meldelix.wwf3 class, as imported. The same holds for the
   * activity navigator factory, event bus, exception logger, game navigator factory and RN helper,
   * while the other types come from com.meldelix.words2 packages.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;

  private final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<DiscoverProfileSingleCardNavigatorFactory> discoverProfileSingleCardNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider;

  private final Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  /**
   * The wildcard type argument lets this factory accept a provider of any EventChallengeManager
   * parameterization and hand its value on unchanged.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Last position. A dependency appended to the W2DeepLinkManager constructor would need a field
   * after this one and matching entries at the end of the constructor, get() and create().
   */
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Takes the providers in field order and calls none of them, so building this factory never
   * constructs a dependency.
   */
  public W2DeepLinkManager_Factory(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverProfileSingleCardNavigatorFactory> discoverProfileSingleCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Plain assignments with no null checks, so a null provider fails only later, when get() calls
    // it.
    this.branchManagerProvider = branchManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.editProfileNavigatorFactoryProvider = editProfileNavigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.ztrackHelperProvider = ztrackHelperProvider;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.discoverProfileSingleCardNavigatorFactoryProvider = discoverProfileSingleCardNavigatorFactoryProvider;
    this.createGameAgainstUserNavigatorFactoryProvider = createGameAgainstUserNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.matchOfTheDayCardNavigatorFactoryProvider = matchOfTheDayCardNavigatorFactoryProvider;
    this.createGameAgainstUserDialogNavigatorFactoryProvider = createGameAgainstUserDialogNavigatorFactoryProvider;
    this.createRandomGameNavigatorFactoryProvider = createRandomGameNavigatorFactoryProvider;
    this.eventChallengeWebViewNavigatorFactoryProvider = eventChallengeWebViewNavigatorFactoryProvider;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.badgeEOSConfigProvider = badgeEOSConfigProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public final W2DeepLinkManager get() {
    // Resolves all 27 providers in argument order on every call. A provider that throws aborts the
    // whole construction, and any providers called before it have already run.
    return new W2DeepLinkManager(
        branchManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        editProfileNavigatorFactoryProvider.get(),
        userCenterProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        ztrackHelperProvider.get(),
        uxActivityNavigatorFactoryProvider.get(),
        storeNavigatorFactoryProvider.get(),
        featuredUserManagerProvider.get(),
        discoverProfileSingleCardNavigatorFactoryProvider.get(),
        createGameAgainstUserNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get(),
        referralsManagerProvider.get(),
        badgeCaseNavigatorFactoryProvider.get(),
        settingsNavigatorFactoryProvider.get(),
        matchOfTheDayManagerProvider.get(),
        matchOfTheDayCardNavigatorFactoryProvider.get(),
        createGameAgainstUserDialogNavigatorFactoryProvider.get(),
        createRandomGameNavigatorFactoryProvider.get(),
        eventChallengeWebViewNavigatorFactoryProvider.get(),
        eventChallengeManagerProvider.get(),
        economyEOSConfigProvider.get(),
        badgeEOSConfigProvider.get(),
        gameCenterProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static entry point whose parameter list mirrors the constructor exactly and forwards to it
   * unchanged.
   */
  public static Factory<W2DeepLinkManager> create(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverProfileSingleCardNavigatorFactory> discoverProfileSingleCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Returns a fresh factory on each call, so two calls with the same providers give two
    // independent factories.
    return new W2DeepLinkManager_Factory(
        branchManagerProvider,
        exceptionLoggerProvider,
        applicationProvider,
        editProfileNavigatorFactoryProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        ztrackHelperProvider,
        uxActivityNavigatorFactoryProvider,
        storeNavigatorFactoryProvider,
        featuredUserManagerProvider,
        discoverProfileSingleCardNavigatorFactoryProvider,
        createGameAgainstUserNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        referralsManagerProvider,
        badgeCaseNavigatorFactoryProvider,
        settingsNavigatorFactoryProvider,
        matchOfTheDayManagerProvider,
        matchOfTheDayCardNavigatorFactoryProvider,
        createGameAgainstUserDialogNavigatorFactoryProvider,
        createRandomGameNavigatorFactoryProvider,
        eventChallengeWebViewNavigatorFactoryProvider,
        eventChallengeManagerProvider,
        economyEOSConfigProvider,
        badgeEOSConfigProvider,
        gameCenterProvider,
        rnHelperProvider);
  }
}
