package com.meldelix.wwf3;

import com.google.gson.Gson;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.debuggingtools.LoggingInterceptor;
import com.meldelix.wwf3.game.domain.SoloModeManager;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.wwf3.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.log.data.LogProvider;
import com.meldelix.wwf3.log.data.WFLogProvider;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.network.RequestFreshnessService;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.permissions.domain.PermissionsManager;
import com.meldelix.wwf3.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.reactnative.RNObservableDouble;
import com.meldelix.wwf3.reactnative.RNObservableInt;
import com.meldelix.wwf3.reactnative.RNObservableString;
import com.meldelix.wwf3.reactnative.RNResponseInterceptor;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper_Factory;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.reactnative.WFGlideModule;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNReferralsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSocialBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.tapjoy.domain.TapjoyManager;
import com.meldelix.wwf3.user.domain.LapsedUserManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.useragent.data.UserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider;
import com.meldelix.wwf3.vibration.domain.VibrationManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.zoom.domain.Words2ZoomController;

import javax.inject.Provider;

/**
 * Implements Words3DxComponent with Dagger's javax.inject.Provider. Each provideX method returns
 * whatever its Provider field yields, and each inject(X) fills the members of an instance built
 * elsewhere. Whether a Provider hands back one shared instance or a new one per call depends on
 * how it was built in the initialize steps, not on anything in these methods.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * None of the Provider fields has an initializer, so each stays null until an initialize step
   * assigns it. Any method that reads a field before its step has run would throw a
   * NullPointerException.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<WFUserAgentProvider> wFUserAgentProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private Provider<RequestFreshnessService> provideRequestFreshnessServiceProvider;

  private Provider<RNResponseInterceptor> rNResponseInterceptorProvider;

  private Provider<W2ReferralsManager> w2ReferralsManagerProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<TapjoyManager> tapjoyManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<SoloModeManager> soloModeManagerProvider;

  private Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<ZLMCHttpRemoteService> zLMCHttpRemoteServiceProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<ILocalStorage> provideLocalStorageProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<PermissionsManager> permissionsManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  private Provider<ZADEAdManager> zADEAdManagerProvider;

  private Provider<HelpshiftManager> helpshiftManagerProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<GdprRepository> gdprRepositoryProvider;

  private Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate>
      w3RNDailyChallengeBridgeDelegateProvider;

  private Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  private Provider<Words2ZoomController> words2ZoomControllerProvider;

  private Provider<LoggingInterceptor> loggingInterceptorProvider;

  /**
   * The module is read directly for values that are not wrapped in a Provider: isTablet, the base
   * URL and the SKU.
   */
  private Words2AppDxModule words2AppDxModule;

  @Override
  public void inject(Words2Application application) {
    // Members are filled through the private injectWords2Application helper. The application
    // instance itself is created outside this component.
    injectWords2Application(application);
  }

  @Override
  public IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
    // Shares helpshiftManagerProvider with provideHelpshiftManager. Callers asking for
    // IHelpshiftNotificationManager and for HelpshiftManager are served by the same provider, so a
    // change of binding has to cover both.
    return helpshiftManagerProvider.get();
  }

  @Override
  public boolean provideIsTablet() {
    // Reads the module field on every call rather than caching it here. The result is whatever the
    // module holds at the moment of the call.
    return words2AppDxModule.isTablet;
  }

  @Override
  public String provideServerBaseUrl() {
    // Computed through the module's factory on every call. This component stores no URL of its
    // own.
    return Words2AppDxModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(words2AppDxModule);
  }

  @Override
  public HelpshiftManager provideHelpshiftManager() {
    return helpshiftManagerProvider.get();
  }

  @Override
  public TapjoyManager provideTapjoyManager() {
    return tapjoyManagerProvider.get();
  }

  @Override
  public ZLMCManager provideZLMCManager() {
    // The ZLMCManager type is served by the Words2ZLMCManager provider.
    return words2ZLMCManagerProvider.get();
  }

  @Override
  public ZLMCHttpRemoteService provideZLMCHttpRemoteService() {
    return zLMCHttpRemoteServiceProvider.get();
  }

  @Override
  public ZADEAdManager provideZADEAdManager() {
    return zADEAdManagerProvider.get();
  }

  @Override
  public ServerTimeProvider provideServerTime() {
    return serverTimeProvider.get();
  }

  @Override
  public Words2AdsPrestitialManager provideWords2AdsPrestitialManager() {
    return words2AdsPrestitialManagerProvider.get();
  }

  @Override
  public Words2ZTrackHelper provideWords2ZTrackHelper() {
    return words2ZTrackHelperProvider.get();
  }

  @Override
  public ZTrackManager provideZTrackManager() {
    // The ZTrackManager type is served by legacyZTrackManagerProvider, not by a separate
    // ZTrackManager binding.
    return legacyZTrackManagerProvider.get();
  }

  @Override
  public WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
    // Field and method names differ (Metric vs Metrics), but both refer to the same
    // WFPerformanceMetricsManager binding.
    return provideWFPerformanceMetricManagerProvider.get();
  }

  @Override
  public void inject(Words2AuthFragment words2AuthFragment) {
    // Every inject overload delegates to a matching private injectX helper. Adding an injectable
    // type means adding both the interface overload and its helper.
    injectWords2AuthFragment(words2AuthFragment);
  }

  @Override
  public void inject(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton) {
    injectAuthWidgetFacebookAttachButton(authWidgetFacebookAttachButton);
  }

  @Override
  public void inject(Words2UXWebviewActivity words2UXWebviewActivity) {
    injectWords2UXWebviewActivity(words2UXWebviewActivity);
  }

  @Override
  public void inject(Words2UXWebviewFragment words2UXWebviewFragment) {
    injectWords2UXWebviewFragment(words2UXWebviewFragment);
  }

  @Override
  public MoveManager provideMoveManager() {
    return moveManagerProvider.get();
  }

  @Override
  public MoveRepository provideMoveRepository() {
    return moveRepositoryProvider.get();
  }

  @Override
  public SyncServiceManager provideSyncServiceManager() {
    return syncServiceManagerProvider.get();
  }

  @Override
  public VibrationManager provideVibrationManager() {
    return vibrationManagerProvider.get();
  }

  @Override
  public PopupManager providePopUpManager() {
    return popupManagerProvider.get();
  }

  @Override
  public Gson provideWFGson() {
    // Exposed as provideWFGson and served by provideGsonProvider, so callers that need this Gson
    // setup should go through this method rather than create their own Gson.
    return provideGsonProvider.get();
  }

  @Override
  public RNUtilityHelper provideRNUtilityHelper() {
    // Unlike the Provider-backed methods, this builds a fresh RNUtilityHelper on every call and
    // injects its members before returning it. Two calls never return the same object, so no state
    // is shared between callers.
    return injectRNUtilityHelper(RNUtilityHelper_Factory.newRNUtilityHelper());
  }

  @Override
  public RNHelper provideRNHelper() {
    return provideRNHelperProvider.get();
  }

  @Override
  public void inject(ProfileFrameViewLoader profileFrameViewLoader) {
    injectProfileFrameViewLoader(profileFrameViewLoader);
  }

  @Override
  public void inject(RNLeaderboardBridge rnLeaderboardBridge) {
    injectRNLeaderboardBridge(rnLeaderboardBridge);
  }

  @Override
  public LoggingInterceptor provideLoggingInterceptor() {
    return loggingInterceptorProvider.get();
  }

  @Override
  public RNResponseInterceptor provideRNResponseInterceptor() {
    return rNResponseInterceptorProvider.get();
  }

  @Override
  public void inject(RNRateMeBridge rnRateMeBridge) {
    injectRNRateMeBridge(rnRateMeBridge);
  }

  @Override
  public void inject(RNGameListBridge rnGameListBridge) {
    injectRNGameListBridge(rnGameListBridge);
  }

  @Override
  public void inject(RNSoloChallengeBridge rnSoloChallengeBridge) {
    injectRNSoloChallengeBridge(rnSoloChallengeBridge);
  }

  @Override
  public void inject(RNAppBridge rnAppBridge) {
    injectRNAppBridge(rnAppBridge);
  }

  @Override
  public void inject(RNGameboardBridge rnGameboardBridge) {
    injectRNGameboardBridge(rnGameboardBridge);
  }

  @Override
  public void inject(RNSocialBridge rnSocialBridge) {
    injectRNSocialBridge(rnSocialBridge);
  }

  @Override
  public void inject(RNUtilityHelper rnUtilityHelper) {
    // Callers that already hold an RNUtilityHelper use this overload. provideRNUtilityHelper
    // creates and injects a new one instead.
    injectRNUtilityHelper(rnUtilityHelper);
  }

  @Override
  public void inject(RNWithFriendsDeviceInfo rnWithFriendsDeviceInfo) {
    injectRNWithFriendsDeviceInfo(rnWithFriendsDeviceInfo);
  }

  @Override
  public void inject(RNObservableBridge rnObservableBridge) {
    injectRNObservableBridge(rnObservableBridge);
  }

  @Override
  public void inject(RNPerformanceBridge rnPerformanceBridge) {
    injectRNPerformanceBridge(rnPerformanceBridge);
  }

  @Override
  public void inject(RNHybridPopupBridge rnHybridPopupBridge) {
    injectRNHybridPopupBridge(rnHybridPopupBridge);
  }

  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(RNObservableInt rnObservableInt) {
    injectRNObservableInt(rnObservableInt);
  }

  @Override
  public void inject(RNObservableString rnObservableString) {
    injectRNObservableString(rnObservableString);
  }

  @Override
  public void inject(RNObservableDouble rnObservableDouble) {
    injectRNObservableDouble(rnObservableDouble);
  }

  @Override
  public void inject(RNObservableBoolean rnObservableBoolean) {
    injectRNObservableBoolean(rnObservableBoolean);
  }

  @Override
  public ReactNativeEOSConfig provideReactNativeEOSConfig() {
    return reactNativeEOSConfigProvider.get();
  }

  @Override
  public UserAgentProvider provideUserAgent() {
    // The UserAgentProvider type is served by the WFUserAgentProvider binding.
    return wFUserAgentProvider.get();
  }

  @Override
  public void inject(RNProfileBridge rnProfileBridge) {
    injectRNProfileBridge(rnProfileBridge);
  }

  @Override
  public RNHelper.RNDataSyncHelper provideRNDataSyncHelper() {
    // Delegates to provideBridgeRNDataSyncHelper, so both the RNHelper.RNDataSyncHelper view and
    // the RNDataSyncHelper view come from rNDataSyncHelperProvider. Rewiring one of them without
    // the other would split the two callers onto different sources.
    return provideBridgeRNDataSyncHelper();
  }

  @Override
  public void inject(RNDeepLinkBridge rnDeepLinkBridge) {
    injectRNDeepLinkBridge(rnDeepLinkBridge);
  }

  @Override
  public Words2Application.WordsSku provideWordsSku() {
    // Computed through the module's ProvideGameSu factory on every call, the same way as the base
    // URL.
    return Words2AppDxModule_ProvideGameSuFactory.proxyProvideGameSu(words2AppDxModule);
  }

  @Override
  public void inject(RNAdsBridge rnAdsBridge) {
    injectRNAdsBridge(rnAdsBridge);
  }

  @Override
  public void inject(RNReferralsBridge rnReferralsBridge) {
    injectRNReferralsBridge(rnReferralsBridge);
  }

  @Override
  public void inject(RNWatchToEarnBridge rnWatchToEarnBridge) {
    injectRNWatchToEarnBridge(rnWatchToEarnBridge);
  }

  @Override
  public void inject(RNDailyChallengeBridge rnDailyChallengeBridge) {
    injectRNDailyChallengeBridge(rnDailyChallengeBridge);
  }

  @Override
  public void inject(WFGlideModule wfGlideModule) {
    injectWFGlideModule(wfGlideModule);
  }

  @Override
  public void inject(RNAuthBridge rnAuthBridge) {
    injectRNAuthBridge(rnAuthBridge);
  }

  @Override
  public void inject(RNSoundBridge rnSoundBridge) {
    injectRNSoundBridge(rnSoundBridge);
  }

  @Override
  public void inject(RNSettingsManager rnSettingsManager) {
    injectRNSettingsManager(rnSettingsManager);
  }

  @Override
  public RNSettingsManager provideSettingsManager() {
    return rNSettingsManagerProvider.get();
  }

  @Override
  public W2ReferralsManager provideReferralsManager() {
    return w2ReferralsManagerProvider.get();
  }

  @Override
  public ImageLoaderManager provideImageLoaderManager() {
    return imageLoaderManagerProvider.get();
  }

  @Override
  public INotificationManager provideNotificationManager() {
    // The INotificationManager type is served by the NotificationManager provider.
    return notificationManagerProvider.get();
  }

  @Override
  public ILocalStorage provideLocalStorage() {
    return provideLocalStorageProvider.get();
  }

  @Override
  public void inject(RNPGLBridge rnpglBridge) {
    injectRNPGLBridge(rnpglBridge);
  }

  @Override
  public void inject(RNPartyBridge rnPartyBridge) {
    injectRNPartyBridge(rnPartyBridge);
  }

  @Override
  public LogProvider provideLogProvider() {
    // The LogProvider type is served by the WFLogProvider binding.
    return wFLogProvider.get();
  }

  @Override
  public Words2ZoomController provideWords2ZoomController() {
    return words2ZoomControllerProvider.get();
  }

  @Override
  public void inject(RNTapjoyBridge rnTapjoyBridge) {
    injectRNTapjoyBridge(rnTapjoyBridge);
  }

  @Override
  public GdprTaxonomyHelper provideGdprTaxonomyHelper() {
    return gdprTaxonomyHelperProvider.get();
  }

  @Override
  public ScreenshotManager provideScreenshotManager() {
    return screenshotManagerProvider.get();
  }

  @Override
  public GdprRepository provideGdprRepository() {
    return gdprRepositoryProvider.get();
  }

  @Override
  public SoloModeManager provideSoloModeManager() {
    return soloModeManagerProvider.get();
  }

  @Override
  public RequestFreshnessService provideRequestFreshnessService() {
    // Served by provideRequestFreshnessServiceProvider, the same field any other code in this
    // component reads for RequestFreshnessService.
    return provideRequestFreshnessServiceProvider.get();
  }

  @Override
  public void inject(W3RNGameListBridgeDelegate w3RNGameListBridgeDelegate) {
    injectW3RNGameListBridgeDelegate(w3RNGameListBridgeDelegate);
  }

  @Override
  public void inject(W3RNHybridPopupBridgeDelegate w3RNHybridPopupBridgeDelegate) {
    injectW3RNHybridPopupBridgeDelegate(w3RNHybridPopupBridgeDelegate);
  }

  @Override
  public void inject(RNDataSyncHelper rnDataSyncHelper) {
    // Fills members of an existing RNDataSyncHelper. The instance returned by
    // provideBridgeRNDataSyncHelper comes from its Provider and does not pass through here.
    injectRNDataSyncHelper(rnDataSyncHelper);
  }

  @Override
  public RNDataSyncHelper provideBridgeRNDataSyncHelper() {
    // This is the single source for RNDataSyncHelper. provideRNDataSyncHelper returns through this
    // method as well.
    return rNDataSyncHelperProvider.get();
  }

  @Override
  public void inject(W3RNDailyChallengeBridgeDelegate w3RNDailyChallengeBridgeDelegate) {
    // Fills members of a delegate the caller already holds, independent of the provider-backed
    // instance returned by provideRNDailyChallengeBridge.
    injectW3RNDailyChallengeBridgeDelegate(w3RNDailyChallengeBridgeDelegate);
  }

  @Override
  public W3RNDailyChallengeBridgeDelegate provideRNDailyChallengeBridge() {
    // Returns the W3RNDailyChallengeBridgeDelegate binding under this method name. The inject
    // overload for the same type only fills members of an instance the caller already holds.
    return w3RNDailyChallengeBridgeDelegateProvider.get();
  }

  @Override
  public W3PartyBridgeDelegate providePartyBridgeDelegate() {
    // Provider-backed counterpart to inject(W3PartyBridgeDelegate). The two paths can yield
    // different objects unless that provider returns one shared instance.
    return w3PartyBridgeDelegateProvider.get();
  }

  @Override
  public void inject(W3RNWatchToEarnBridgeDelegate w3RNWatchToEarnBridgeDelegate) {
    injectW3RNWatchToEarnBridgeDelegate(w3RNWatchToEarnBridgeDelegate);
  }

  @Override
  public void inject(W3RNConverter w3RNConverter) {
    injectW3RNConverter(w3RNConverter);
  }

  @Override
  public PermissionsManager providePermissionManager() {
    return permissionsManagerProvider.get();
  }

  @Override
  public Words2UserCenter provideUserCenter() {
    return words2UserCenterProvider.get();
  }

  @Override
  public LapsedUserManager provideLapsedUserManager() {
    return lapsedUserManagerProvider.get();
  }

  @Override
  public void inject(W3AuthFragment w3AuthFragment) {
    injectW3AuthFragment(w3AuthFragment);
  }

  @Override
  public void inject(W3PartyBridgeDelegate w3PartyBridgeDelegate) {
    // Fills members of a delegate the caller already holds, independent of the instance returned
    // by providePartyBridgeDelegate.
    injectW3PartyBridgeDelegate(w3PartyBridgeDelegate);
  }

  // AvatarViewLoader has no injected members.
  @Override
  public void inject(AvatarViewLoader avatarViewLoader) {}

  @Override
  public Words2ConnectivityManager provideWords2ConnectivityManager() {
    return words2ConnectivityManagerProvider.get();
  }

  @Override
  public WatchToEarnManager provideWatchToEarnManager() {
    return watchToEarnManagerProvider.get();
  }

  /**
   * This constructor is private, so instances can only come through Builder, which supplies the
   * module and any other inputs the initialize steps read.
   */
  private DaggerWords3DxComponent(Builder builder) {
    // The three initialize steps must keep this order. Each one assigns only its own share of the
    // Provider fields, so a Provider built in a later step can depend on fields an earlier step
    // has already set, but not the other way round.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }
}
