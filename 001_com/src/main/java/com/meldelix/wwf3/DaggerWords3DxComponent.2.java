package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.wwf3.base.audio.DefaultAudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.wwf3.helpshift.ui.HelpSectionNavigatorFactory;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.RNSettingsManager_MembersInjector;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNReferralsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNReferralsBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNSocialBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSocialBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.syncservice.domain.SyncService_MembersInjector;
import com.meldelix.wwf3.tapjoy.domain.TapjoyManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.vibration.domain.VibrationManager;

import javax.inject.Provider;

/**
 * Component for the app's object graph. It keeps one javax.inject.Provider per binding and fills
 * objects that are created elsewhere, such as fragments, services and React Native bridges, by
 * setting their members. Each dependency is fetched from its Provider when an inject method runs,
 * not when the object is created.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<DefaultAudioManager> defaultAudioManagerProvider;

  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<FastModeManager> fastModeManagerProvider;

  private Provider<ForceUpdateManager> forceUpdateManagerProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<GameCreateManager> gameCreateManagerProvider;

  private Provider<GameRepository> gameRepositoryProvider;

  private Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<HelpshiftManager> helpshiftManagerProvider;

  private Provider<LoginEOSConfig> loginEOSConfigProvider;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  /**
   * Two Provider<Gson> fields exist, this one and provideW3AutovalueGsonProvider. Because both
   * have the same type, passing one where the other is expected still compiles, but the receiver
   * then gets a Gson built from a different provider. Keep each call site on the field it uses
   * now.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  /**
   * This Gson goes only to W3RNGameListBridgeDelegate. RNProfileBridge gets provideGsonProvider
   * instead.
   */
  private Provider<Gson> provideW3AutovalueGsonProvider;

  private Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  private Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  private Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<TapjoyManager> tapjoyManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  private Provider<W2ReferralsManager> w2ReferralsManagerProvider;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  /**
   * Sets the auth fragment's members on the given instance and returns that same instance, so
   * callers may ignore the result. The instance must be non-null, since every step sets a member
   * on it. If any get() throws, the members set before it stay set and the rest are left
   * untouched.
   */
  @CanIgnoreReturnValue
  private W3AuthFragment injectW3AuthFragment(W3AuthFragment instance) {
    // The instance is passed to Words2AuthFragment_MembersInjector, so it is handled as that type
    // here. Its members are all set before the W3AuthFragment-specific ones at the end.
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(instance, getCaptchaWebViewNavigatorFactory());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(instance, getCaptchaTaxonomyHelper());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    // These three members are the only ones set through W3AuthFragment_MembersInjector.
    W3AuthFragment_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    W3AuthFragment_MembersInjector.injectMRNDataSyncHelper(instance, rNDataSyncHelperProvider.get());
    W3AuthFragment_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  /**
   * Sets the SyncService's members on the given instance and returns the same instance. Both the
   * user center and the config manager are read from the same Providers that the auth fragment and
   * the RN bridges use.
   */
  @CanIgnoreReturnValue
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    SyncService_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    SyncService_MembersInjector.injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    SyncService_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    return instance;
  }

  /**
   * The converter needs both the move and game repositories as well as user preferences and the RN
   * settings manager. All seven members are set before the instance is returned.
   */
  @CanIgnoreReturnValue
  private W3RNConverter injectW3RNConverter(W3RNConverter instance) {
    W3RNConverter_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    W3RNConverter_MembersInjector.injectMMoveRepository(instance, moveRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMWords2UserPreferences(instance, provideWords2UserPreferencesProvider.get());
    W3RNConverter_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNConverter_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    W3RNConverter_MembersInjector.injectMSettingsManager(instance, rNSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Sets the profile bridge's members, then returns the same instance.
   */
  @CanIgnoreReturnValue
  private RNProfileBridge injectRNProfileBridge(RNProfileBridge instance) {
    // Both help navigator factories are built with new on every call, so each RNProfileBridge gets
    // its own factory objects rather than ones taken from a Provider.
    RNProfileBridge_MembersInjector.injectMHelpNavigator(instance, new HelpNavigatorFactory());
    RNProfileBridge_MembersInjector.injectMHelpSectionNavigator(instance, new HelpSectionNavigatorFactory());
    RNProfileBridge_MembersInjector.injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    RNProfileBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNProfileBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNProfileBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNProfileBridge_MembersInjector.injectMZTrackHelper(instance, words2ZTrackHelperProvider.get());
    RNProfileBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNProfileBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    // The serializer and the RN utility helper come from this component's own methods, not from
    // Provider fields, and are obtained once per injection.
    RNProfileBridge_MembersInjector.injectMSerializer(instance, getWords2Serializer());
    RNProfileBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    // This is the plain Gson from provideGsonProvider, not the autovalue one.
    RNProfileBridge_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNRateMeBridge injectRNRateMeBridge(RNRateMeBridge instance) {
    RNRateMeBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  /**
   * RNSettingsManager is filled here, and W3RNConverter also receives one through
   * rNSettingsManagerProvider.
   */
  @CanIgnoreReturnValue
  private RNSettingsManager injectRNSettingsManager(RNSettingsManager instance) {
    RNSettingsManager_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, provideWords2UserPreferencesProvider.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNSocialBridge injectRNSocialBridge(RNSocialBridge instance) {
    RNSocialBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNSocialBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNSocialBridge_MembersInjector.injectMReferralsManager(instance, w2ReferralsManagerProvider.get());
    RNSocialBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNSocialBridge_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNSoundBridge injectRNSoundBridge(RNSoundBridge instance) {
    RNSoundBridge_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    RNSoundBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * The delegate comes from getW3RNSoloChallengeBridgeDelegate(), not from a Provider field, and
   * is set between the RN helper and the event bus.
   */
  @CanIgnoreReturnValue
  private RNSoloChallengeBridge injectRNSoloChallengeBridge(RNSoloChallengeBridge instance) {
    RNSoloChallengeBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNSoloChallengeBridge_MembersInjector.injectMDelegate(instance, getW3RNSoloChallengeBridgeDelegate());
    RNSoloChallengeBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNTapjoyBridge injectRNTapjoyBridge(RNTapjoyBridge instance) {
    RNTapjoyBridge_MembersInjector.injectMTapjoyManager(instance, tapjoyManagerProvider.get());
    return instance;
  }

  /**
   * Sets only the user center and exception logger on an RNUtilityHelper passed in from outside.
   * Bridges that need a helper get theirs from provideRNUtilityHelper() instead.
   */
  @CanIgnoreReturnValue
  private RNUtilityHelper injectRNUtilityHelper(RNUtilityHelper instance) {
    RNUtilityHelper_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * The watch-to-earn delegate comes from getW3RNWatchToEarnBridgeDelegate(), not from a Provider
   * field.
   */
  @CanIgnoreReturnValue
  private RNWatchToEarnBridge injectRNWatchToEarnBridge(RNWatchToEarnBridge instance) {
    RNWatchToEarnBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNWatchToEarnBridge_MembersInjector.injectMDelegate(instance, getW3RNWatchToEarnBridgeDelegate());
    return instance;
  }

  /**
   * The game navigator factory comes from getGameNavigatorFactory(), which
   * W3RNGameListBridgeDelegate also calls for its own copy.
   */
  @CanIgnoreReturnValue
  private RNReferralsBridge injectRNReferralsBridge(RNReferralsBridge instance) {
    RNReferralsBridge_MembersInjector.injectMReferralsManager(instance, w2ReferralsManagerProvider.get());
    RNReferralsBridge_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNReferralsBridge_MembersInjector.injectMGameNavigatorFactory(instance, getGameNavigatorFactory());
    return instance;
  }

  @CanIgnoreReturnValue
  private W3PartyBridgeDelegate injectW3PartyBridgeDelegate(W3PartyBridgeDelegate instance) {
    W3PartyBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3PartyBridgeDelegate_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNWithFriendsDeviceInfo injectRNWithFriendsDeviceInfo(RNWithFriendsDeviceInfo instance) {
    RNWithFriendsDeviceInfo_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  /**
   * The daily challenge navigator factory and the RN utility helper come from this component's
   * methods. The application and the exception logger come from Provider fields.
   */
  @CanIgnoreReturnValue
  private W3RNDailyChallengeBridgeDelegate injectW3RNDailyChallengeBridgeDelegate(W3RNDailyChallengeBridgeDelegate instance) {
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMDailyChallengeGameNavigatorFactory(instance, getDailyChallengeGameNavigatorFactory());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * This is the largest injection in the component, with fifteen members. Any failing get() stops
   * it partway and leaves the remaining members unset.
   */
  @CanIgnoreReturnValue
  private W3RNGameListBridgeDelegate injectW3RNGameListBridgeDelegate(W3RNGameListBridgeDelegate instance) {
    W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, getGameNavigatorFactory());
    W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    // The word rivals navigator factory comes from getWordRivalsGameNavigatorFactory(), while the
    // regular game navigator factory above comes from getGameNavigatorFactory().
    W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(instance, getWordRivalsGameNavigatorFactory());
    // This is the only member here set through a method without the M prefix. It receives the
    // autovalue Gson, not the one RNProfileBridge gets.
    W3RNGameListBridgeDelegate_MembersInjector.injectGson(instance, provideW3AutovalueGsonProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(instance, getWords2Serializer());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Sets only the force update manager on the popup delegate and returns the same instance.
   */
  @CanIgnoreReturnValue
  private W3RNHybridPopupBridgeDelegate injectW3RNHybridPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate instance) {
    W3RNHybridPopupBridgeDelegate_MembersInjector.injectMForceUpdateManager(instance, forceUpdateManagerProvider.get());
    return instance;
  }
}
