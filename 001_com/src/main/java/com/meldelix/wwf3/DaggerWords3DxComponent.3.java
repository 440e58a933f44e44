package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.wwf3.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.audio.DefaultAudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.conversation.domain.ConversationNotificationManager;
import com.meldelix.wwf3.conversation.domain.IConversationNotificationManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.data.DependencyRepository;
import com.meldelix.wwf3.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.GameAlarmManager;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.game.gameboard.GameboardChatDelegate;
import com.meldelix.wwf3.game.gameboard.GameboardDataDelegate;
import com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.wwf3.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.wwf3.game.ui.AfterMoveEventDispatcher;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.wwf3.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.pushnotification.domain.FcmManager;
import com.meldelix.wwf3.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.wwf3.reactnative.RNDxComponent;
import com.meldelix.wwf3.reactnative.RNDxModule;
import com.meldelix.wwf3.reactnative.WFGlideModule;
import com.meldelix.wwf3.reactnative.WFGlideModule_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.wwf3.vibration.domain.VibrationManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity_MembersInjector;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment_MembersInjector;

import javax.inject.Provider;

// Generated Dagger component that creates and hands out the app-wide dependencies.
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * This module instance is the one read directly by injectWFGlideModule for the base URL. The
   * Provider fields below are only read in this file, never reassigned, so they must be set before
   * any inject or provide method runs.
   */
  private Words2AppDxModule words2AppDxModule;

  private Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<String> provideApplicationNameProvider;

  private Provider<W3FragmentManager> w3FragmentManagerProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<DefaultAudioManager> defaultAudioManagerProvider;

  private Provider<HelpshiftManager> helpshiftManagerProvider;

  private Provider<GameObservers> gameObserversProvider;

  private Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  private Provider<AdmManager> admManagerProvider;

  private Provider<FcmManager> fcmManagerProvider;

  private Provider<AdsManager> adsManagerProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<EntryNotifManager> entryNotifManagerProvider;

  private Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<EOSManager> eOSManagerProvider;

  private Provider<W3DependencyManager> w3DependencyManagerProvider;

  private Provider<DependencyRepository> dependencyRepositoryProvider;

  private Provider<GameSimulator> gameSimulatorProvider;

  private Provider<GameRepository> gameRepositoryProvider;

  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;

  private Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<DialogMvpManager> dialogMvpManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  private Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<GameNotificationManager> gameNotificationManagerProvider;

  private Provider<GameAlarmManager> gameAlarmManagerProvider;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<FastModeManager> fastModeManagerProvider;

  private Provider<Words2HouseAdsManager> words2HouseAdsManagerProvider;

  private Provider<BlockUsersManager> blockUsersManagerProvider;

  private Provider<GameboardDataDelegate> gameboardDataDelegateProvider;

  private Provider<GameCreateManager> gameCreateManagerProvider;

  private Provider<UtilityCenter> utilityCenterProvider;

  private Provider<AuthSessionManager> authSessionManagerProvider;

  private Provider<GameboardInterstitialDelegate> gameboardInterstitialDelegateProvider;

  private Provider<GameboardLifecycleDelegate> gameboardLifecycleDelegateProvider;

  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  private Provider<GameboardChatDelegate> gameboardChatDelegateProvider;

  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<LoginEOSConfig> loginEOSConfigProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  @CanIgnoreReturnValue
  private W3RNWatchToEarnBridgeDelegate injectW3RNWatchToEarnBridgeDelegate(
      W3RNWatchToEarnBridgeDelegate instance) {
    // The application instance and the watch-to-earn manager are both fetched at injection time. A
    // bridge delegate injected before these providers can build their objects would fail here.
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMApplication(
        instance, providesWords2ApplicationProvider.get());
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMWatchToEarnManager(
        instance, watchToEarnManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WFGlideModule injectWFGlideModule(WFGlideModule instance) {
    // The base URL is read straight from words2AppDxModule through the factory's proxy method on
    // every injection. It is not cached in a provider field, so a module that returns a different
    // value later is seen by the next injected WFGlideModule.
    WFGlideModule_MembersInjector.injectMGwfBaseUrl(
        instance, Words2AppDxModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(words2AppDxModule));
    // The user agent comes from getNamedString(), not from provideApplicationNameProvider, even
    // though both supply a String.
    WFGlideModule_MembersInjector.injectMUserAgent(instance, getNamedString());
    WFGlideModule_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2Application injectWords2Application(Words2Application instance) {
    // The three WFApplication_MembersInjector calls run before the
    // Words2Application_MembersInjector ones. Each get() may construct its dependency on first
    // use, so reordering these lines changes the order in which those objects are built.
    WFApplication_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());

    WFApplication_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());

    WFApplication_MembersInjector.injectMZTrackManager(instance, legacyZTrackManagerProvider.get());
    Words2Application_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    Words2Application_MembersInjector.injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    Words2Application_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    Words2Application_MembersInjector.injectMNotificationChannelsManager(
        instance, notificationChannelsManagerProvider.get());
    // The game data factory is obtained through getWords2GameDataFactory() rather than a stored
    // provider field.
    Words2Application_MembersInjector.injectMGameDataFactory(
        instance, getWords2GameDataFactory());
    Words2Application_MembersInjector.injectMScreenshotManager(instance, screenshotManagerProvider.get());
    Words2Application_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    Words2Application_MembersInjector.injectMDependencyManager(instance, w3DependencyManagerProvider.get());
    Words2Application_MembersInjector.injectMAdsManager(instance, adsManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2AuthFragment injectWords2AuthFragment(Words2AuthFragment instance) {
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(
        instance, getCaptchaWebViewNavigatorFactory());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(
        instance, getCaptchaTaxonomyHelper());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2UXWebviewActivity injectWords2UXWebviewActivity(
      Words2UXWebviewActivity instance) {
    Words2UXWebviewActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2UXWebviewFragment injectWords2UXWebviewFragment(
      Words2UXWebviewFragment instance) {
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(final SyncService target) {
    injectSyncService(target);
  }

  /**
   * Each call builds a new subcomponent around the given module. Nothing is cached, so two calls
   * with the same module still give two components.
   */
  @Override
  public W2AuthActivityDxComponent newW2AuthActivityDxComponent(
      final W2AuthActivityDxModule w2AuthActivityDxModule) {
    return new W2AuthActivityDxComponentImpl(w2AuthActivityDxModule);
  }

  @Override
  public W3AuthActivityDxComponent newW3AuthActivityDxComponent(
      final W3AuthActivityDxModule w3AuthActivityDxModule) {
    return new W3AuthActivityDxComponentImpl(w3AuthActivityDxModule);
  }

  @Override
  public W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(
      final W2LaunchActivityDxModule w2LaunchActivityDxModule) {
    return new W2LaunchActivityDxComponentImpl(w2LaunchActivityDxModule);
  }

  @Override
  public W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(
      final W3LaunchActivityDxModule w3LaunchActivityDxModule) {
    return new W3LaunchActivityDxComponentImpl(w3LaunchActivityDxModule);
  }

  @Override
  public GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(
      final GdprRequestDataDxModule gdprRequestDataDxModule) {
    return new GdprRequestDataDxComponentImpl(gdprRequestDataDxModule);
  }

  @Override
  public LoadingDxComponent newLoadingDialogDxComponent(
      final LoadingDxModule loadingDialogDxModule) {
    return new LoadingDxComponentImpl(loadingDialogDxModule);
  }

  @Override
  public W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module) {
    return new W2UXActivityDxComponentImpl(module);
  }

  @Override
  public W3UXActivityDxComponent newW3UXActivityComponent(
      final W2ProtocolDxModule w2ProtocolDxModule) {
    return new W3UXActivityDxComponentImpl(w2ProtocolDxModule);
  }

  @Override
  public DebugMenuDxComponent newDebugMenuDxComponent(
      final DebugMenuDxModule debugMenuDxModule) {
    return new DebugMenuDxComponentImpl(debugMenuDxModule);
  }

  @Override
  public TooltipDxComponent newTooltipDxComponent() {
    return new TooltipDxComponentImpl();
  }

  @Override
  public RNDxComponent newReactNativeDxComponent(
      final RNDxModule reactNativeDxModule) {
    return new RNDxComponentImpl(reactNativeDxModule);
  }

  @Override
  public DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(
      final DebugMenuDialogDxModule debugMenuDialogDxModule) {
    return new DebugMenuDialogDxComponentImpl(debugMenuDialogDxModule);
  }

  @Override
  public GameSimulator provideGameSimulator() {
    return gameSimulatorProvider.get();
  }

  @Override
  public Words2Application provideApplication() {
    return providesWords2ApplicationProvider.get();
  }

  @Override
  public String provideApplicationName() {
    return provideApplicationNameProvider.get();
  }

  @Override
  public IFeatureManager provideFeatureManager() {
    return featureManagerProvider.get();
  }

  @Override
  public EventBus provideEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public FacebookManager provideFacebookManager() {
    return defaultFacebookManagerProvider.get();
  }

  @Override
  public GameCenter provideGameCenter() {
    return gameCenterProvider.get();
  }

  @Override
  public AdsManager provideAdsManager() {
    return adsManagerProvider.get();
  }

  @Override
  public AdmManager provideAdmManager() {
    return admManagerProvider.get();
  }

  @Override
  public FcmManager provideFcmManager() {
    return fcmManagerProvider.get();
  }

  @Override
  public ExceptionLogger provideExceptionLogger() {
    return provideExceptionLoggerProvider.get();
  }

  @Override
  public EOSManager provideEOSManager() {
    return eOSManagerProvider.get();
  }

  @Override
  public EntryNotifManager provideEntryNotifManager() {
    return entryNotifManagerProvider.get();
  }

  /**
   * Callers get the DependencyManager interface, backed by the W3DependencyManager provider that
   * injectWords2Application also injects into the application.
   */
  @Override
  public DependencyManager provideDependencyManager() {
    return w3DependencyManagerProvider.get();
  }

  @Override
  public DependencyRepository provideDependencyRepository() {
    return dependencyRepositoryProvider.get();
  }

  @Override
  public AudioManager provideAudioManager() {
    return defaultAudioManagerProvider.get();
  }

  @Override
  public IConversationNotificationManager provideConversationNotificationManager() {
    return conversationNotificationManagerProvider.get();
  }

  @Override
  public IGameVersionManager provideGameVersionManager() {
    return gameVersionManagerProvider.get();
  }

  /**
   * Unlike the other accessors, this builds a new AfterMoveEventDispatcher on every call, so two
   * callers never share one. Only its three constructor arguments come from providers.
   */
  @Override
  public AfterMoveEventDispatcher provideAfterMoveEventDispatcher() {
    return new AfterMoveEventDispatcher(
        provideEventBusProvider.get(),
        gameObserversProvider.get(),
        gameCenterProvider.get());
  }

  @Override
  public ActivityLifecycleListener provideActivityLifecycleListener() {
    return activityLifecycleListenerProvider.get();
  }

  @Override
  public DialogMvpManager provideDialogMvpManager() {
    return dialogMvpManagerProvider.get();
  }

  @Override
  public CustomTileAssetManager provideCustomTileAssetManager() {
    return customTileAssetManagerProvider.get();
  }

  @Override
  public GameNotificationManager provideGameNotificationManager() {
    return gameNotificationManagerProvider.get();
  }

  @Override
  public GameAlarmManager provideGameAlarmManager() {
    return gameAlarmManagerProvider.get();
  }

  /**
   * The declared type is W2DeepLinkManager, but the value comes from the W3DeepLinkManager
   * provider. This is the same provider that injectWords2UXWebviewFragment uses, so changing the
   * binding changes both.
   */
  @Override
  public W2DeepLinkManager provideDeepLinkManager() {
    return w3DeepLinkManagerProvider.get();
  }

  @Override
  public GameObservers provideGameObservers() {
    return gameObserversProvider.get();
  }

  @Override
  public ConfigManager provideConfigManager() {
    return defaultConfigManagerProvider.get();
  }

  @Override
  public GameSyncManager provideGameSyncManager() {
    return gameSyncManagerProvider.get();
  }

  @Override
  public FastModeManager provideFastModeManager() {
    return fastModeManagerProvider.get();
  }

  @Override
  public BlockUsersManager provideBlockUsersManager() {
    return blockUsersManagerProvider.get();
  }

  @Override
  public GameRepository provideGameRepository() {
    return gameRepositoryProvider.get();
  }

  @Override
  public GameCreateManager provideGameCreateManager() {
    return gameCreateManagerProvider.get();
  }

  @Override
  public AuthSessionManager provideAuthSessionManager() {
    return authSessionManagerProvider.get();
  }

  @Override
  public AppIconBadgeManager provideAppIconBadgeManager() {
    return appIconBadgeManagerProvider.get();
  }

  @Override
  public GameboardDataDelegate provideGameboardDataDelegate() {
    return gameboardDataDelegateProvider.get();
  }

  @Override
  public GameboardInterstitialDelegate provideGameboardInterstitialDelegate() {
    return gameboardInterstitialDelegateProvider.get();
  }

  @Override
  public GameboardLifecycleDelegate provideGameboardLifecycleDelegate() {
    return gameboardLifecycleDelegateProvider.get();
  }

  @Override
  public Words2HouseAdsManager getWords2HouseAdsManager() {
    return words2HouseAdsManagerProvider.get();
  }

  @Override
  public GameboardChatDelegate provideGameboardChatDelegate() {
    return gameboardChatDelegateProvider.get();
  }
}
