package com.meldelix.wwf3;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.avatar.ui.AvatarView_MembersInjector;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader_MembersInjector;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.base.uistring.UIStringFactory_Factory;
import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.data.CoopUtils_Factory;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.log.data.WFLogProvider;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.wwf3.log.domain.ZLogManager_Factory;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.reactnative.RNObservableDouble;
import com.meldelix.wwf3.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.wwf3.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider per binding and wires dependencies into objects that are constructed
 * elsewhere, such as views and bridges. Each inject method writes fields into an existing instance
 * instead of creating one.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * These fields are null until initialization fills them. Every inject method below calls get()
   * on them, so injecting before initialization completes throws a NullPointerException.
   */
  private Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<AuthSessionManager> authSessionManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  private Provider<RNObservableManager> rNObservableManagerProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<GameObservers> gameObserversProvider;

  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private Provider<GameListCache> gameListCacheProvider;

  private Provider<UtilityCenter> utilityCenterProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<EOSManager> eOSManagerProvider;

  private Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private Provider<AdsManager> adsManagerProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  private Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

  private Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<UIStringFactory> uIStringFactoryProvider;

  private Provider<ZLogManager> zLogManagerProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<CoopUtils> coopUtilsProvider;

  /**
   * Assigns the last three providers, each wrapped once. Running this again would replace the
   * cached providers, and with them the shared instances they hold.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    // DoubleCheck.provider builds the wrapped object on the first get() and returns that same
    // object on every later call. Its locking makes concurrent first calls still yield one
    // instance, so UIStringFactory is shared across the whole component.
    this.uIStringFactoryProvider = DoubleCheck.provider(UIStringFactory_Factory.create());
    // ZLogManager_Factory.create receives the current values of wFLogProvider, serverTimeProvider
    // and provideEventBusProvider, not the fields themselves. Those three must already be assigned
    // when this line runs; assigning any of them later would leave this factory holding whatever
    // the field held before.
    this.zLogManagerProvider =
        DoubleCheck.provider(
            ZLogManager_Factory.create(
                wFLogProvider, serverTimeProvider, provideEventBusProvider));
    // The same rule applies here: serverTimeProvider and provideExceptionLoggerProvider are read
    // once at this point, so both must be set before this line.
    this.coopUtilsProvider =
        DoubleCheck.provider(
            CoopUtils_Factory.create(serverTimeProvider, provideExceptionLoggerProvider));
  }

  /**
   * All inject methods follow this pattern: they set fields on the given object and return that
   * same object, so callers may ignore the result. Dependencies are fetched in the order written.
   * If a get() throws, the fields set before it stay set and the instance is left partly injected.
   */
  @CanIgnoreReturnValue
  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    AvatarView_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileFrameViewLoader injectProfileFrameViewLoader(ProfileFrameViewLoader instance) {
    ProfileFrameViewLoader_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AuthWidgetFacebookAttachButton injectAuthWidgetFacebookAttachButton(
      AuthWidgetFacebookAttachButton instance) {
    AuthWidgetFacebookAttachButton_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  /**
   * RNObservableString, RNObservableInt, RNObservableDouble and RNObservableBoolean all go through
   * RNObservable_MembersInjector. All four therefore receive the same observable manager through
   * the same member.
   */
  @CanIgnoreReturnValue
  private RNObservableString injectRNObservableString(RNObservableString instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableInt injectRNObservableInt(RNObservableInt instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableDouble injectRNObservableDouble(RNObservableDouble instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableBoolean injectRNObservableBoolean(RNObservableBoolean instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNAppBridge injectRNAppBridge(RNAppBridge instance) {
    RNAppBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNAppBridge_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    RNAppBridge_MembersInjector.injectMWords2UserPreferences(instance, provideWords2UserPreferencesProvider.get());
    RNAppBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNAppBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    RNAppBridge_MembersInjector.injectMAppIconBadgeManager(instance, appIconBadgeManagerProvider.get());
    RNAppBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    // getInstallTrackerEOSConfig() is called again on every injection rather than read from a
    // provider field, so its lookup runs once per RNAppBridge.
    RNAppBridge_MembersInjector.injectMInstallTrackerEOSConfig(instance, getInstallTrackerEOSConfig());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNAuthBridge injectRNAuthBridge(RNAuthBridge instance) {
    // The delegate comes from getW3RNAuthBridgeDelegate(), called once per injection.
    // RNPartyBridge and RNDailyChallengeBridge differ: their delegates come from provider fields.
    RNAuthBridge_MembersInjector.injectMDelegate(instance, getW3RNAuthBridgeDelegate());
    RNAuthBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    RNAuthBridge_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    RNAuthBridge_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNAuthBridge_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNAuthBridge_MembersInjector.injectMZLiveSsoManager(instance, zLiveSSOManagerProvider.get());
    // provideRNUtilityHelper() likewise runs once per injected bridge. The same call also feeds
    // RNDeepLinkBridge and RNLeaderboardBridge.
    RNAuthBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNAuthBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNDeepLinkBridge injectRNDeepLinkBridge(RNDeepLinkBridge instance) {
    RNDeepLinkBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNDeepLinkBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNDeepLinkBridge_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNAdsBridge injectRNAdsBridge(RNAdsBridge instance) {
    RNAdsBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNAdsBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNAdsBridge_MembersInjector.injectMAdsManager(instance, adsManagerProvider.get());
    RNAdsBridge_MembersInjector.injectMAdsPrestitialManager(instance, words2AdsPrestitialManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPGLBridge injectRNPGLBridge(RNPGLBridge instance) {
    RNPGLBridge_MembersInjector.injectMPersonalChallengeEOSConfig(instance, personalChallengeEOSConfigProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPartyBridge injectRNPartyBridge(RNPartyBridge instance) {
    RNPartyBridge_MembersInjector.injectMDelegate(instance, w3PartyBridgeDelegateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNDailyChallengeBridge injectRNDailyChallengeBridge(RNDailyChallengeBridge instance) {
    RNDailyChallengeBridge_MembersInjector.injectMDelegate(instance, w3RNDailyChallengeBridgeDelegateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPerformanceBridge injectRNPerformanceBridge(
      RNPerformanceBridge instance) {
    RNPerformanceBridge_MembersInjector.injectMPerformanceMetricsManager(instance, provideWFPerformanceMetricManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNGameListBridge injectRNGameListBridge(RNGameListBridge instance) {
    RNGameListBridge_MembersInjector.injectMDelegate(instance, getW3RNGameListBridgeDelegate());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNHybridPopupBridge injectRNHybridPopupBridge(RNHybridPopupBridge instance) {
    RNHybridPopupBridge_MembersInjector.injectMDelegate(instance, getW3RNHybridPopupBridgeDelegate());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableBridge injectRNObservableBridge(RNObservableBridge instance) {
    RNObservableBridge_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  /**
   * Seventeen dependencies are fetched one after another. A failure in any later get() leaves the
   * earlier ones already set on instance.
   */
  @CanIgnoreReturnValue
  private RNDataSyncHelper injectRNDataSyncHelper(
      RNDataSyncHelper instance) {
    RNDataSyncHelper_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNDataSyncHelper_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGamesCache(instance, gameListCacheProvider.get());
    RNDataSyncHelper_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    // getW3RNConverter() is called per injection rather than read from a field.
    RNDataSyncHelper_MembersInjector.injectMRNConverter(instance, getW3RNConverter());
    RNDataSyncHelper_MembersInjector.injectMEosManager(instance, eOSManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMZisAuthEosConfig(instance, zisAuthEOSConfigProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNGameboardBridge injectRNGameboardBridge(RNGameboardBridge instance) {
    RNGameboardBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNLeaderboardBridge injectRNLeaderboardBridge(RNLeaderboardBridge instance) {
    RNLeaderboardBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    return instance;
  }
}
