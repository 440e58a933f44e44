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

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the injectable fields of an already constructed
 * RNDataSyncHelper; it never constructs the helper itself.
 */
public final class RNDataSyncHelper_MembersInjector implements MembersInjector<RNDataSyncHelper> {
  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<Words2Application> mApplicationProvider;

  public final Provider<EventBus> mEventBusProvider;

  public final Provider<GameCenter> mGameCenterProvider;

  public final Provider<GameObservers> mGameObserversProvider;

  public final Provider<Words2ConnectivityManager> mConnectivityManagerProvider;

  public final Provider<GameListCache> mGamesCacheProvider;

  public final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public final Provider<UtilityCenter> mUtilityCenterProvider;

  public final Provider<NotificationManager> mNotificationManagerProvider;

  public final Provider<MoveManager> mMoveManagerProvider;

  public final Provider<PopupManager> mPopupManagerProvider;

  public final Provider<GameSyncManager> mGameSyncManagerProvider;

  public final Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider;

  public final Provider<W3RNConverter> mRNConverterProvider;

  public final Provider<EOSManager> mEosManagerProvider;

  public final Provider<ZisAuthEOSConfig> mZisAuthEOSConfigProvider;

  /**
   * Each provider is kept unresolved so that injectMembers asks for a fresh get() on every call;
   * whether that yields a shared or new object depends on the provider's binding.
   */
  public RNDataSyncHelper_MembersInjector(
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<GameCenter> mGameCenterProvider,
      Provider<GameObservers> mGameObserversProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider,
      Provider<GameListCache> mGamesCacheProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<UtilityCenter> mUtilityCenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<MoveManager> mMoveManagerProvider,
      Provider<PopupManager> mPopupManagerProvider,
      Provider<GameSyncManager> mGameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider,
      Provider<W3RNConverter> mRNConverterProvider,
      Provider<EOSManager> mEosManagerProvider,
      Provider<ZisAuthEOSConfig> mZisAuthEOSConfigProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mGameCenterProvider = mGameCenterProvider;
    this.mGameObserversProvider = mGameObserversProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mGamesCacheProvider = mGamesCacheProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mUtilityCenterProvider = mUtilityCenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mMoveManagerProvider = mMoveManagerProvider;
    this.mPopupManagerProvider = mPopupManagerProvider;
    this.mGameSyncManagerProvider = mGameSyncManagerProvider;
    this.mReactNativeEOSConfigProvider = mReactNativeEOSConfigProvider;
    this.mRNConverterProvider = mRNConverterProvider;
    this.mEosManagerProvider = mEosManagerProvider;
    this.mZisAuthEOSConfigProvider = mZisAuthEOSConfigProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type here would compile but inject the wrong dependency.
   */
  public static MembersInjector<RNDataSyncHelper> create(
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<GameCenter> mGameCenterProvider,
      Provider<GameObservers> mGameObserversProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider,
      Provider<GameListCache> mGamesCacheProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<UtilityCenter> mUtilityCenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<MoveManager> mMoveManagerProvider,
      Provider<PopupManager> mPopupManagerProvider,
      Provider<GameSyncManager> mGameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider,
      Provider<W3RNConverter> mRNConverterProvider,
      Provider<EOSManager> mEosManagerProvider,
      Provider<ZisAuthEOSConfig> mZisAuthEOSConfigProvider) {
    return new RNDataSyncHelper_MembersInjector(
        rnHelperProvider,
        mApplicationProvider,
        mEventBusProvider,
        mGameCenterProvider,
        mGameObserversProvider,
        mConnectivityManagerProvider,
        mGamesCacheProvider,
        mExceptionLoggerProvider,
        mUtilityCenterProvider,
        mNotificationManagerProvider,
        mMoveManagerProvider,
        mPopupManagerProvider,
        mGameSyncManagerProvider,
        mReactNativeEOSConfigProvider,
        mRNConverterProvider,
        mEosManagerProvider,
        mZisAuthEOSConfigProvider);
  }

  /**
   * Every provider is resolved even when its value is discarded, so a provider that throws still
   * fails injection for the event bus and EOS config.
   */
  @Override
  public void injectMembers(RNDataSyncHelper instance) {
    // Fields are assigned in declaration order and each one is written only once, so later steps
    // cannot observe an earlier field being null.
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMGameCenter(instance, mGameCenterProvider.get());
    injectMGameObservers(instance, mGameObserversProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    injectMGamesCache(instance, mGamesCacheProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMUtilityCenter(instance, mUtilityCenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMMoveManager(instance, mMoveManagerProvider.get());
    injectMPopupManager(instance, mPopupManagerProvider.get());
    injectMGameSyncManager(instance, mGameSyncManagerProvider.get());
    injectMReactNativeEOSConfig(instance, mReactNativeEOSConfigProvider.get());
    injectMRNConverter(instance, mRNConverterProvider.get());
    injectMEosManager(instance, mEosManagerProvider.get());
    injectMZisAuthEosConfig(instance, mZisAuthEOSConfigProvider.get());
  }

  public static void injectMRNHelper(RNDataSyncHelper instance, RNHelper rnHelper) {
    instance.mRNHelper = rnHelper;
  }

  public static void injectMApplication(RNDataSyncHelper instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The event bus is no longer stored on the helper; only the instance is checked.
  public static void injectMEventBus(RNDataSyncHelper instance, EventBus mEventBus) {
    Objects.requireNonNull(instance);
  }

  public static void injectMGameCenter(RNDataSyncHelper instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMGameObservers(RNDataSyncHelper instance, GameObservers mGameObservers) {
    instance.mGameObservers = mGameObservers;
  }

  public static void injectMConnectivityManager(
      RNDataSyncHelper instance, Words2ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  public static void injectMGamesCache(RNDataSyncHelper instance, GameListCache mGamesCache) {
    instance.mGamesCache = mGamesCache;
  }

  public static void injectMExceptionLogger(
      RNDataSyncHelper instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMUtilityCenter(RNDataSyncHelper instance, UtilityCenter mUtilityCenter) {
    instance.mUtilityCenter = mUtilityCenter;
  }

  public static void injectMNotificationManager(
      RNDataSyncHelper instance, NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMMoveManager(RNDataSyncHelper instance, MoveManager mMoveManager) {
    instance.mMoveManager = mMoveManager;
  }

  public static void injectMPopupManager(RNDataSyncHelper instance, PopupManager mPopupManager) {
    instance.mPopupManager = mPopupManager;
  }

  public static void injectMGameSyncManager(
      RNDataSyncHelper instance, GameSyncManager mGameSyncManager) {
    instance.mGameSyncManager = mGameSyncManager;
  }

  // The config is no longer stored on the helper; only the instance is checked.
  public static void injectMReactNativeEOSConfig(
      RNDataSyncHelper instance, ReactNativeEOSConfig mReactNativeEOSConfig) {
    Objects.requireNonNull(instance);
  }

  public static void injectMRNConverter(RNDataSyncHelper instance, W3RNConverter mRNConverter) {
    instance.mRNConverter = mRNConverter;
  }

  public static void injectMEosManager(RNDataSyncHelper instance, EOSManager mEosManager) {
    instance.mEosManager = mEosManager;
  }

  public static void injectMZisAuthEosConfig(
      RNDataSyncHelper instance, ZisAuthEOSConfig mZisAuthEOSConfig) {
    instance.mZisAuthEOSConfig = mZisAuthEOSConfig;
  }
}
