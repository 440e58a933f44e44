/*
 * Assigns a delegate's dependencies from fifteen providers, either on an existing instance through
 * injectMembers or one at a time through the public static setters, which the factory also calls
 * while building new delegates. injectMembers reads each provider once and passes the value to the
 * matching setter in a fixed order, ending with the event bus. Most setters write one public field
 * of the delegate, but the user center and Gson setters write nothing. The delegate's
 * pendingPromises and rnDataSyncHelper are never touched here, so their constructor values survive
 * injection.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector, which sets fields on an object that already exists instead of
 * constructing one.
 */
public final class W3RNGameListBridgeDelegate_MembersInjector implements MembersInjector<W3RNGameListBridgeDelegate> {
  /**
   * Providers are stored unchanged and read only when injectMembers runs, so one injector can fill
   * many delegates, each getting whatever the providers return at that time.
   */
  public final Provider<Words2Application> applicationProvider;

  public final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  /**
   * Required by the constructor and read by injectMembers even though injectMUserCenter stores
   * nothing.
   */
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  public final Provider<GameCreateManager> gameCreateManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ISerializer> serializerProvider;

  public final Provider<GameSyncManager> gameSyncManagerProvider;

  public final Provider<MoveManager> moveManagerProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * Only stores its arguments and validates none of them, so a null provider fails later, when
   * injectMembers calls get() on it.
   */
  public W3RNGameListBridgeDelegate_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.wordRivalsNavigatorFactoryProvider = wordRivalsNavigatorFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers; the static setters stay
   * reachable through the class.
   */
  public static MembersInjector<W3RNGameListBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new W3RNGameListBridgeDelegate_MembersInjector(
        applicationProvider,
        gameNavigatorFactoryProvider,
        deepLinkManagerProvider,
        userCenterProvider,
        rnUtilityHelperProvider,
        gameCreateManagerProvider,
        exceptionLoggerProvider,
        wordRivalsNavigatorFactoryProvider,
        gsonProvider,
        serializerProvider,
        gameSyncManagerProvider,
        moveManagerProvider,
        gameCenterProvider,
        gameRepositoryProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(W3RNGameListBridgeDelegate instance) {
    // Each provider's get() runs here once per call. Calling injectMembers twice on the same
    // delegate fetches and assigns every value again, replacing the earlier ones.
    injectMApplication(instance, applicationProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    // This line and the Gson line still call get(), so those providers must be satisfiable even
    // though nothing is stored.
    injectMUserCenter(instance, userCenterProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMWordRivalsNavigatorFactory(instance, wordRivalsNavigatorFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMSerializer(instance, serializerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMMoveManager(instance, moveManagerProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMGameRepository(instance, gameRepositoryProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each setter is a plain public field assignment with no null check; passing null clears that
   * dependency, and the delegate fails only when a method uses it.
   */
  public static void injectMApplication(W3RNGameListBridgeDelegate instance,
      Words2Application application) {
    instance.application = application;
  }

  public static void injectMGameNavigatorFactory(W3RNGameListBridgeDelegate instance,
      GameNavigatorFactory gameNavigatorFactory) {
    instance.gameNavigatorFactory = gameNavigatorFactory;
  }

  public static void injectMDeepLinkManager(W3RNGameListBridgeDelegate instance,
      W3DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  /**
   * Empty body: the delegate declares no user center field and reads the user through
   * WFApplication or WFCookieJar instead.
   */
  public static void injectMUserCenter(
      W3RNGameListBridgeDelegate instance, Words2UserCenter userCenter) {}

  public static void injectMRNUtilityHelper(W3RNGameListBridgeDelegate instance,
      RNUtilityHelper rnUtilityHelper) {
    // Must be set before any response handler runs, since each of them converts the bridge payload
    // through this helper.
    instance.rnUtilityHelper = rnUtilityHelper;
  }

  public static void injectMGameCreateManager(W3RNGameListBridgeDelegate instance,
      GameCreateManager gameCreateManager) {
    instance.gameCreateManager = gameCreateManager;
  }

  public static void injectMExceptionLogger(W3RNGameListBridgeDelegate instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectMWordRivalsNavigatorFactory(W3RNGameListBridgeDelegate instance,
      WordRivalsGameNavigatorFactory wordRivalsNavigatorFactory) {
    instance.wordRivalsNavigatorFactory = wordRivalsNavigatorFactory;
  }

  /**
   * Also empty: the delegate has no Gson field and parses JSON through serializer.
   */
  public static void injectGson(W3RNGameListBridgeDelegate instance,
      Gson gson) {}

  public static void injectMSerializer(W3RNGameListBridgeDelegate instance,
      ISerializer serializer) {
    instance.serializer = serializer;
  }

  public static void injectMGameSyncManager(W3RNGameListBridgeDelegate instance,
      GameSyncManager gameSyncManager) {
    instance.gameSyncManager = gameSyncManager;
  }

  public static void injectMMoveManager(W3RNGameListBridgeDelegate instance,
      MoveManager moveManager) {
    instance.moveManager = moveManager;
  }

  public static void injectMGameCenter(W3RNGameListBridgeDelegate instance,
      GameCenter gameCenter) {
    instance.gameCenter = gameCenter;
  }

  public static void injectMGameRepository(W3RNGameListBridgeDelegate instance,
      GameRepository gameRepository) {
    instance.gameRepository = gameRepository;
  }

  /**
   * Sets the bus used for dispatching creation and update events; the constructor's subscription
   * is on EventBus.getInstance() and does not depend on this field.
   */
  public static void injectMEventBus(W3RNGameListBridgeDelegate instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
