/*
 * Dagger factory that builds RNDataSyncHelper from seventeen providers. The providers are only
 * stored when the factory is made. get passes them all to provideInstance, which runs the
 * no-argument constructor and then hands one value from each provider to
 * RNDataSyncHelper_MembersInjector. create is the static way to build the factory, and
 * newRNDataSyncHelper returns a helper with no injection beyond what its constructor does itself.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.utility.domain.UtilityCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds nothing but its providers and keeps no helper between calls.
 */
public final class RNDataSyncHelper_Factory implements Factory<RNDataSyncHelper> {
  /**
   * Providers are held unresolved, so no dependency is created until get or provideInstance runs.
   */
  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<GameObservers> gameObserversProvider;

  public final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public final Provider<GameListCache> gameListCacheProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<UtilityCenter> utilityCenterProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<MoveManager> moveManagerProvider;

  public final Provider<PopupManager> popupManagerProvider;

  public final Provider<GameSyncManager> gameSyncManagerProvider;

  public final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public final Provider<W3RNConverter> rnConverterProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  /**
   * Arguments are stored one for one. The same parameter order is repeated in create and
   * provideInstance, so a new dependency must go at the same position in all three signatures and
   * in every call that passes them on.
   */
  public RNDataSyncHelper_Factory(Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<W3RNConverter> rnConverterProvider, Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnConverterProvider = rnConverterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
  }

  @Override
  public RNDataSyncHelper get() {
    // Each call builds and injects a new RNDataSyncHelper and calls get on every provider again.
    return provideInstance(rnHelperProvider, applicationProvider, eventBusProvider,
        gameCenterProvider, gameObserversProvider, connectivityManagerProvider,
        gameListCacheProvider, exceptionLoggerProvider, utilityCenterProvider,
        notificationManagerProvider, moveManagerProvider, popupManagerProvider, gameSyncManagerProvider, reactNativeEOSConfigProvider, rnConverterProvider, eosManagerProvider, zisAuthEOSConfigProvider);
  }

  public static RNDataSyncHelper_Factory create(Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<W3RNConverter> rnConverterProvider, Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider) {
    // Forwards its arguments unchanged, in the same order, to the constructor.
    return new RNDataSyncHelper_Factory(rnHelperProvider, applicationProvider, eventBusProvider, gameCenterProvider, gameObserversProvider, connectivityManagerProvider, gameListCacheProvider, exceptionLoggerProvider, utilityCenterProvider, notificationManagerProvider, moveManagerProvider, popupManagerProvider, gameSyncManagerProvider, reactNativeEOSConfigProvider, rnConverterProvider, eosManagerProvider, zisAuthEOSConfigProvider);
  }

  public static RNDataSyncHelper newRNDataSyncHelper() {
    // Only the constructor runs here, with no members-injector calls after it. The constructor
    // still calls W3ComponentProvider.get().inject on itself and registers its listeners, so the
    // helper returned is injected through that component.
    return new RNDataSyncHelper();
  }

  public static RNDataSyncHelper provideInstance(Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<W3RNConverter> rnConverterProvider, Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider) {
    // The constructor runs first, and with it the component injection and the listener
    // registrations the helper performs. The setter calls below all come after those
    // registrations.
    RNDataSyncHelper instance = new RNDataSyncHelper();
    // Each members-injector call takes one fresh value from its provider, in the order listed. A
    // provider that throws stops the build, and no instance is returned.
    RNDataSyncHelper_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    RNDataSyncHelper_MembersInjector.injectMApplication(instance, applicationProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    RNDataSyncHelper_MembersInjector
        .injectMConnectivityManager(instance, connectivityManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGamesCache(instance, gameListCacheProvider.get());
    RNDataSyncHelper_MembersInjector
        .injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    RNDataSyncHelper_MembersInjector
        .injectMNotificationManager(instance, notificationManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    RNDataSyncHelper_MembersInjector
        .injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    RNDataSyncHelper_MembersInjector
        .injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    RNDataSyncHelper_MembersInjector.injectMRNConverter(instance, rnConverterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEosManager(instance, eosManagerProvider.get());
    RNDataSyncHelper_MembersInjector
        .injectMZisAuthEosConfig(instance, zisAuthEOSConfigProvider.get());
    // Returned after the last injector call; nothing else is set up here.
    return instance;
  }
}
