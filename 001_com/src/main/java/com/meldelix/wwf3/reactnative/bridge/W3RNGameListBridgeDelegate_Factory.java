/*
 * Builds W3RNGameListBridgeDelegate instances for Dagger from fifteen providers. get() forwards
 * the stored providers to the static provideInstance. provideInstance constructs the delegate with
 * its no-arg constructor and then sets each dependency through the static setters of
 * W3RNGameListBridgeDelegate_MembersInjector, calling every provider's get() once per instance.
 * create wraps the providers in a new factory, and newW3RNGameListBridgeDelegate returns an
 * instance without any provider-based setting. Nothing is cached, so each get() yields a new
 * delegate.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the graph can ask it for a delegate through get(); it
 * holds only providers and no delegate state.
 */
public final class W3RNGameListBridgeDelegate_Factory implements Factory<W3RNGameListBridgeDelegate> {
  /**
   * The provider fields are public and final, set once in the constructor and read by get(); their
   * order matches the parameter order of every method here.
   */
  public final Provider<Words2Application> applicationProvider;

  public final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  /**
   * Kept and called although the delegate has no user center field; its value goes to a setter
   * that assigns nothing.
   */
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  public final Provider<GameCreateManager> gameCreateManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider;

  /**
   * Same as the user center provider: the Gson value is fetched for each instance and then dropped
   * by injectGson.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<ISerializer> serializerProvider;

  public final Provider<GameSyncManager> gameSyncManagerProvider;

  public final Provider<MoveManager> moveManagerProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public W3RNGameListBridgeDelegate_Factory(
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

  @Override
  public W3RNGameListBridgeDelegate get() {
    // Delegates to the static method so the same construction path serves both this instance and
    // callers holding raw providers.
    return provideInstance(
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

  public static W3RNGameListBridgeDelegate provideInstance(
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
    // The constructor already runs component injection, registers with the event bus and creates
    // the pending list and sync helper; the setters below then assign the fields again from the
    // providers.
    W3RNGameListBridgeDelegate instance = new W3RNGameListBridgeDelegate();
    // Setters run in a fixed order, one provider get() per field. A provider that throws leaves
    // the delegate partly set and already registered on the event bus, and the exception
    // propagates.
    W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(
        instance, applicationProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(
        instance, gameNavigatorFactoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(
        instance, deepLinkManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(
        instance, userCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(
        instance, rnUtilityHelperProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(
        instance, gameCreateManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(
        instance, exceptionLoggerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(
        instance, wordRivalsNavigatorFactoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectGson(instance, gsonProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(
        instance, serializerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(
        instance, gameSyncManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(
        instance, moveManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(
        instance, gameCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(
        instance, gameRepositoryProvider.get());
    // The event bus is set last. The delegate's dispatch calls use this field, while its
    // subscription came from EventBus.getInstance() in the constructor.
    W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(
        instance, eventBusProvider.get());
    // Returned fully assigned; rnDataSyncHelper and pendingPromises keep their constructor values
    // because no setter touches them.
    return instance;
  }

  /**
   * Static entry point that only stores the providers, equivalent to calling the constructor.
   */
  public static W3RNGameListBridgeDelegate_Factory create(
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
    return new W3RNGameListBridgeDelegate_Factory(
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

  /**
   * Skips every provider: the result has only what the constructor itself sets up, including its
   * own component injection and event bus registration.
   */
  public static W3RNGameListBridgeDelegate newW3RNGameListBridgeDelegate() {
    return new W3RNGameListBridgeDelegate();
  }
}
