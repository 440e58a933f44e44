/*
 * Builds SoloSeriesUIStateManager instances for dagger from twenty-three providers, one per
 * dependency the factory stores. get resolves every provider into a local variable in declaration
 * order and then calls the constructor with twenty-two of those values. create wraps a set of
 * providers in a new factory, and newSoloSeriesUIStateManager constructs from values that are
 * already resolved. The SoloSeriesStateManager arrives through its own provider, so when that
 * provider is backed by SoloSeriesStateManager_Factory, each resolution here also runs that
 * factory's get. Apart from the provider references, the factory holds no state between calls.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final implementation of dagger's Factory. Every field below is a provider reference set once in
 * the constructor and never reassigned.
 */
public final class SoloSeriesUIStateManager_Factory implements Factory<SoloSeriesUIStateManager> {
  /**
   * Supplies the Context that becomes the first constructor argument. The application provider
   * further down supplies a Words2Application separately, and both values are passed on.
   */
  private final Provider<Context> context;

  /**
   * Solo series repository provider; its value is the second constructor argument, right after the
   * context.
   */
  private final Provider<W3SoloSeriesRepository> soloSeriesRepository;

  private final Provider<MoveRepository> moveRepository;

  /**
   * Supplies the solo series EOS config. reactNativeEosConfig further down is a different type and
   * fills a different constructor slot.
   */
  private final Provider<W3SoloSeriesEOSConfig> eosConfig;

  private final Provider<Words2ConnectivityManager> connectivityManager;

  private final Provider<EventBus> eventBus;

  /**
   * Server time provider; W3SoloSeriesCarouselDataUseCase takes the same type for its clock, so
   * both rely on the same adjusted-time source when they share a binding.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<Words2Application> application;

  /**
   * The two dialog presenter factory providers have different types, so they cannot be swapped by
   * mistake at the call sites; they take the ninth and tenth constructor slots.
   */
  private final Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactory;

  private final Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactory;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactory;

  /**
   * The mystery box use case, mystery box manager and claimable navigator factory providers are
   * resolved together in get and passed as consecutive arguments.
   */
  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCase;

  private final Provider<MysteryBoxManager> mysteryBoxManager;

  /**
   * Supplies the active game manager, which is resolved after the mystery box manager and before
   * the exception logger.
   */
  private final Provider<SoloSeriesActiveGameManager> activeGameManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  /**
   * get still calls this provider on every call, so any work its binding does on resolution still
   * happens even though the value is not used afterwards.
   */
  private final Provider<PopupManager> popupManager;

  /**
   * Supplies the domain state manager. Its value is passed right after the exception logger,
   * because the popup manager in between is skipped.
   */
  private final Provider<SoloSeriesStateManager> stateManager;

  private final Provider<ChallengeManager> challengeManager;

  private final Provider<GameCenter> gameCenter;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelper;

  private final Provider<Words2UserPreferences> userPreferences;

  private final Provider<ReactNativeEOSConfig> reactNativeEosConfig;

  /**
   * The settings manager provider is the last one, so its value is the final constructor argument.
   */
  private final Provider<RNSettingsManager> settingsManager;

  /**
   * Stores the twenty-three providers without calling any of them, so building the factory never
   * constructs a dependency. A null provider surfaces as a NullPointerException only once get
   * reaches it.
   */
  public SoloSeriesUIStateManager_Factory(Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.context = contextProvider;
    this.soloSeriesRepository = soloSeriesRepositoryProvider;
    this.moveRepository = moveRepositoryProvider;
    this.eosConfig = eosConfigProvider;
    this.connectivityManager = connectivityManagerProvider;
    this.eventBus = eventBusProvider;
    this.serverTimeProvider = serverTimeProviderProvider;
    this.application = applicationProvider;
    this.lottieDialogPresenterFactory = lottieDialogPresenterFactoryProvider;
    this.dialogPresenterFactory = dialogPresenterFactoryProvider;
    this.navigatorFactory = navigatorFactoryProvider;
    this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCaseProvider;
    this.mysteryBoxManager = mysteryBoxManagerProvider;
    this.activeGameManager = activeGameManagerProvider;
    this.exceptionLogger = exceptionLoggerProvider;
    this.popupManager = popupManagerProvider;
    this.stateManager = stateManagerProvider;
    this.challengeManager = challengeManagerProvider;
    this.gameCenter = gameCenterProvider;
    this.taxonomyHelper = taxonomyHelperProvider;
    this.userPreferences = userPreferencesProvider;
    this.reactNativeEosConfig = reactNativeEosConfigProvider;
    this.settingsManager = settingsManagerProvider;
  }

  @Override
  public SoloSeriesUIStateManager get() {
    // Each provider is resolved in its own statement, in declaration order. A provider that throws
    // stops the sequence before any later provider is queried and before the constructor runs.
    Context contextInstance = context.get();
    W3SoloSeriesRepository soloSeriesRepositoryInstance = soloSeriesRepository.get();
    MoveRepository moveRepositoryInstance = moveRepository.get();
    W3SoloSeriesEOSConfig eosConfigInstance = eosConfig.get();
    Words2ConnectivityManager connectivityManagerInstance = connectivityManager.get();
    EventBus eventBusInstance = eventBus.get();
    ServerTimeProvider serverTimeProviderInstance = serverTimeProvider.get();
    Words2Application applicationInstance = application.get();
    SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactoryInstance = lottieDialogPresenterFactory.get();
    W3SoloSeriesDialogPresenterFactory dialogPresenterFactoryInstance = dialogPresenterFactory.get();
    ClaimableMysteryBoxNavigatorFactory navigatorFactoryInstance = navigatorFactory.get();
    OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCaseInstance = onMysteryBoxFlowFinishedUseCase.get();
    MysteryBoxManager mysteryBoxManagerInstance = mysteryBoxManager.get();
    SoloSeriesActiveGameManager activeGameManagerInstance = activeGameManager.get();
    ExceptionLogger exceptionLoggerInstance = exceptionLogger.get();
    // The popup manager is resolved but not handed to the constructor.
    popupManager.get();
    // If this provider is not scoped, resolving it here builds a whole SoloSeriesStateManager
    // together with its twelve dependencies.
    SoloSeriesStateManager stateManagerInstance = stateManager.get();
    ChallengeManager challengeManagerInstance = challengeManager.get();
    GameCenter gameCenterInstance = gameCenter.get();
    W3SoloSeriesTaxonomyHelper taxonomyHelperInstance = taxonomyHelper.get();
    Words2UserPreferences userPreferencesInstance = userPreferences.get();
    ReactNativeEOSConfig reactNativeEosConfigInstance = reactNativeEosConfig.get();
    RNSettingsManager settingsManagerInstance = settingsManager.get();
    // Passes the resolved locals in field order, with the popup manager skipped, which gives
    // twenty-two arguments.
    return new SoloSeriesUIStateManager(contextInstance,
        soloSeriesRepositoryInstance,
        moveRepositoryInstance,
        eosConfigInstance,
        connectivityManagerInstance,
        eventBusInstance,
        serverTimeProviderInstance,
        applicationInstance,
        lottieDialogPresenterFactoryInstance,
        dialogPresenterFactoryInstance,
        navigatorFactoryInstance,
        onMysteryBoxFlowFinishedUseCaseInstance,
        mysteryBoxManagerInstance,
        activeGameManagerInstance,
        exceptionLoggerInstance,
        stateManagerInstance,
        challengeManagerInstance,
        gameCenterInstance,
        taxonomyHelperInstance,
        userPreferencesInstance,
        reactNativeEosConfigInstance,
        settingsManagerInstance);
  }

  /**
   * Returns a new factory over the given providers. The popup manager provider is still needed
   * here because get calls it.
   */
  public static Factory<SoloSeriesUIStateManager> create(Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new SoloSeriesUIStateManager_Factory(contextProvider, soloSeriesRepositoryProvider, moveRepositoryProvider, eosConfigProvider, connectivityManagerProvider, eventBusProvider, serverTimeProviderProvider, applicationProvider, lottieDialogPresenterFactoryProvider, dialogPresenterFactoryProvider, navigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, mysteryBoxManagerProvider, activeGameManagerProvider, exceptionLoggerProvider, popupManagerProvider, stateManagerProvider, challengeManagerProvider, gameCenterProvider, taxonomyHelperProvider, userPreferencesProvider, reactNativeEosConfigProvider, settingsManagerProvider);
  }

  /**
   * Builds a UI state manager directly from resolved dependencies with no provider calls, so every
   * argument must already exist when this is called.
   */
  public static SoloSeriesUIStateManager newSoloSeriesUIStateManager(Context context,
      W3SoloSeriesRepository soloSeriesRepository, MoveRepository moveRepository,
      W3SoloSeriesEOSConfig eosConfig, Words2ConnectivityManager connectivityManager,
      EventBus eventBus, ServerTimeProvider serverTimeProvider, Words2Application application,
      SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory,
      W3SoloSeriesDialogPresenterFactory dialogPresenterFactory,
      ClaimableMysteryBoxNavigatorFactory navigatorFactory,
      OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
      MysteryBoxManager mysteryBoxManager, SoloSeriesActiveGameManager activeGameManager,
      ExceptionLogger exceptionLogger, PopupManager popupManager,
      SoloSeriesStateManager stateManager, ChallengeManager challengeManager,
      GameCenter gameCenter, W3SoloSeriesTaxonomyHelper taxonomyHelper,
      Words2UserPreferences userPreferences, ReactNativeEOSConfig reactNativeEosConfig,
      RNSettingsManager settingsManager) {
    return new SoloSeriesUIStateManager(context, soloSeriesRepository, moveRepository, eosConfig, connectivityManager, eventBus, serverTimeProvider, application, lottieDialogPresenterFactory, dialogPresenterFactory, navigatorFactory, onMysteryBoxFlowFinishedUseCase, mysteryBoxManager, activeGameManager, exceptionLogger, stateManager, challengeManager, gameCenter, taxonomyHelper, userPreferences, reactNativeEosConfig, settingsManager);
  }
}
