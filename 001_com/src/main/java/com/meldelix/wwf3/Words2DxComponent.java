/*
 * Declares the contract of the app's root dependency graph, in the shape Dagger gives a component
 * interface. Three kinds of method draw on the same bindings. Void inject methods fill the @Inject
 * fields and methods of an object that something else already built. Provision methods hand one
 * binding to code that asks for it directly. The new...DxComponent methods open a child graph from
 * a per-screen module, and that child can also draw on everything bound here. Each type named must
 * have a binding reachable from the graph, or Dagger's code generation fails at build time;
 * whether calls share an instance is set by the scope on each binding.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule;
import com.meldelix.words2.reactnative.bridge.RNAchievementBridge;
import com.meldelix.words2.reactnative.bridge.RNBadgesBridge;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge;
import com.meldelix.words2.reactnative.bridge.RNCreateGameBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyLoginBonusBridge;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge;
import com.meldelix.words2.reactnative.bridge.RNStreaksBridge;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxComponent;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.settings.ui.SettingsFragmentDxComponent;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.store.ui.StoreActivity;
import com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.ui.ChatDxComponent;
import com.meldelix.words2.chat.ui.ChatDxModule;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxComponent;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.economy.EconomyInitializer;
import com.meldelix.words2.game.gameboard.GameboardNavigationDelegate;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import com.google.gson.Gson;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.conversation.domain.IConversationNotificationManager;
import com.meldelix.wwf3.debuggingtools.LoggingInterceptor;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.ui.AfterMoveEventDispatcher;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.wwf3.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.wwf3.log.data.LogProvider;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.network.RequestFreshnessService;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.permissions.domain.PermissionsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.wwf3.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.pushnotification.domain.FcmManager;
import com.meldelix.wwf3.reactnative.RNDxComponent;
import com.meldelix.wwf3.reactnative.RNDxModule;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.reactnative.RNObservableDouble;
import com.meldelix.wwf3.reactnative.RNObservableInt;
import com.meldelix.wwf3.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.RNResponseInterceptor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.reactnative.WFGlideModule;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.tapjoy.domain.TapjoyManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.useragent.data.UserAgentProvider;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import javax.inject.Named;
import com.meldelix.words2.inventory.ui.CoinBalanceDxComponent;
import com.meldelix.words2.reactnative.RNReactViewHolder;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder;
import com.meldelix.words2.chat.ChatDxComponentV2;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxComponent;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule;

/**
 * Dagger ignores these method names: a provision method is keyed only by its return type plus any
 * qualifier, and an inject method only by its parameter type. Renaming a method therefore changes
 * nothing for the graph, while changing a type or qualifier changes which binding is used.
 */
public interface Words2DxComponent {

  void inject(Words2Application app);

  void inject(Words2UXWebviewActivity target);

  void inject(Words2UXWebviewFragment target);

  void inject(SyncService target);

  void inject(RequestFreshnessService target);

  void inject(Words2AuthFragment target);

  void inject(AuthWidgetFacebookAttachButton target);

  /**
   * A view built by a layout inflater never passes through the graph, so AvatarView must pull its
   * dependencies through this call after construction, and the loaders below are filled the same
   * way.
   */
  void inject(AvatarView target);

  void inject(AvatarViewLoader target);

  void inject(WFGlideModule target);

  void inject(ProfileFrameViewLoader target);

  /**
   * RNHelper, RNSettingsManager and RNUtilityHelper each have both a provision method and an
   * inject method in this interface, so they can be fetched from the graph or filled in after
   * outside construction. The RNObservable wrappers have only the inject form, so this interface
   * offers them only that route.
   */
  void inject(RNHelper target);

  void inject(RNObservableInt target);

  void inject(RNSettingsManager target);

  void inject(RNUtilityHelper target);

  void inject(RNObservableBoolean target);

  void inject(RNObservableString target);

  void inject(RNObservableDouble target);

  /**
   * Each React Native bridge class needs its own overload here. A new bridge with no matching
   * method either fails to compile at its inject call, or, if a supertype's overload matches, gets
   * only the supertype's members filled.
   */
  void inject(RNAppBridge target);

  void inject(RNWithFriendsDeviceInfo target);

  void inject(RNAuthBridge target);

  void inject(RNConversationBridge target);

  void inject(RNDailyChallengeBridge target);

  void inject(RNDeepLinkBridge target);

  void inject(RNGameListBridge target);

  void inject(RNGameboardBridge target);

  void inject(RNHybridPopupBridge target);

  void inject(RNInventoryBridge target);

  void inject(RNLeaderboardBridge target);

  void inject(RNPGLBridge target);

  void inject(RNPartyBridge target);

  void inject(RNProfileBridge target);

  void inject(RNSoloChallengeBridge target);

  void inject(RNSoundBridge target);

  void inject(RNAdsBridge target);

  void inject(RNObservableBridge target);

  void inject(RNSocialBridge target);

  void inject(RNRateMeBridge target);

  void inject(RNReferralsBridge target);

  void inject(RNWatchToEarnBridge target);

  void inject(RNTapjoyBridge target);

  void inject(RNPerformanceBridge target);

  /**
   * Each factory call builds a fresh child component around the module passed in, so bindings
   * scoped to that child live exactly as long as the caller holds the returned component; the
   * child can resolve any binding from this graph in addition to its own module's.
   */
  W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module);

  LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule module);

  W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule module);

  GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(GdprRequestDataDxModule module);

  W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule module);

  /**
   * The React Native child graph takes an RNDxModule instance. Anything bound only in that module
   * is reachable through the returned component, not through this interface's provision methods.
   */
  RNDxComponent newReactNativeDxComponent(RNDxModule module);

  /**
   * Provision methods from here on serve code that fetches an object directly rather than
   * receiving it by injection. A call returns the same object each time only if its binding is
   * scoped; otherwise a new one may be built per call.
   */
  EOSManager provideEOSManager();

  EventBus provideEventBus();

  IHelpshiftNotificationManager provideHelpshiftNotificationManager();

  @Named("base_url")
  String provideServerBaseUrl();

  RNHelper provideRNHelper();

  /**
   * The nested RNHelper.RNDataSyncHelper is its own key, separate from RNHelper, so it needs its
   * own binding and is not reached through the outer helper here.
   */
  RNHelper.RNDataSyncHelper provideRNDataSyncHelper();

  @Named("is_tablet")
  boolean provideIsTablet();

  @Named("application_name")
  String provideApplicationName();

  RNResponseInterceptor provideRNResponseInterceptor();

  LoggingInterceptor provideLoggingInterceptor();

  RNUtilityHelper provideRNUtilityHelper();

  ServerTimeProvider provideServerTime();

  EntryNotifManager provideEntryNotifManager();

  RNSettingsManager provideSettingsManager();

  ReactNativeEOSConfig provideReactNativeEOSConfig();
  UserAgentProvider provideUserAgent();
  RequestFreshnessService provideRequestFreshnessService();

  /**
   * The four gameboard delegates are separate keys. If their bindings are unscoped, each call
   * builds a new delegate, so callers that need one shared delegate must keep the instance they
   * got rather than call again.
   */
  GameboardChatDelegate provideGameboardChatDelegate();

  GameboardDataDelegate provideGameboardDataDelegate();

  GameboardInterstitialDelegate provideGameboardInterstitialDelegate();

  GameboardLifecycleDelegate provideGameboardLifecycleDelegate();

  GdprTaxonomyHelper provideGdprTaxonomyHelper();

  Words2AdsPrestitialManager provideWords2AdsPrestitialManager();

  TapjoyManager provideTapjoyManager();

  Words2UserCenter provideUserCenter();

  ScreenshotManager provideScreenshotManager();

  W2ReferralsManager provideReferralsManager();

  Words2Application.WordsSku provideWordsSku();
  Words2ZoomController provideWords2ZoomController();

  ActivityLifecycleListener provideActivityLifecycleListener();
  GameObservers provideGameObservers();
  LapsedUserManager provideLapsedUserManager();

  FcmManager provideFcmManager();
  AdmManager provideAdmManager();
  INotificationManager provideNotificationManager();
  GameNotificationManager provideGameNotificationManager();
  IConversationNotificationManager provideConversationNotificationManager();
  PopupManager providePopUpManager();
  VibrationManager provideVibrationManager();
  GameSimulator provideGameSimulator();
  Words2ZTrackHelper provideWords2ZTrackHelper();
  com.meldelix.words2.friendslist.ui.FriendsListDxComponent newFriendsListDxComponent(
      com.meldelix.words2.friendslist.ui.FriendsListDxModule module);
  /**
   * LeaderboardActivity is filled straight from this graph, while the next method builds a
   * separate child graph from LeaderboardDxModule, returned as LeaderboardFragmentDxComponent.
   * Objects scoped to that child are not visible to the activity's injected fields.
   */
  void inject(com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity target);
  com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent newLeaderboardActivityComponent(
      com.meldelix.words2.leaderboard.LeaderboardDxModule module);
  /**
   * GameCenter, GameRepository and GameSyncManager are exposed as separate keys; whether they come
   * back as one shared set of objects depends on the scopes on their bindings.
   */
  GameCenter provideGameCenter();
  GdprRepository provideGdprRepository();
  GameRepository provideGameRepository();
  GameSyncManager provideGameSyncManager();
  /**
   * Named with get rather than provide, which makes no difference to Dagger, since only the return
   * type selects the binding.
   */
  Words2HouseAdsManager getWords2HouseAdsManager();
  Words2ConnectivityManager provideWords2ConnectivityManager();
  /**
   * The store and mini-store screens each open their own child graph; bindings scoped to one child
   * are not visible in the other, since sibling children share only this graph.
   */
  com.meldelix.words2.store.ui.StoreDxComponent newStoreDxComponent(com.meldelix.words2.store.ui.W2StoreDxModule module);
  com.meldelix.words2.store.ministore.MiniStoreDxComponent newMiniStoreDxComponent(com.meldelix.words2.store.ministore.MiniStoreDxModule module);
  void inject(com.meldelix.words2.store.ui.StoreBannerViewHolder target);
  LogProvider provideLogProvider();
  IGameVersionManager provideGameVersionManager();
  AuthSessionManager provideAuthSessionManager();
  MoveManager provideMoveManager();
  MoveRepository provideMoveRepository();
  PermissionsManager providePermissionManager();
  FacebookManager provideFacebookManager();
  SyncServiceManager provideSyncServiceManager();
  AudioManager provideAudioManager();
  GameAlarmManager provideGameAlarmManager();
  WFPerformanceMetricsManager provideWFPerformanceMetricsManager();
  ConfigManager provideConfigManager();
  ZADEAdManager provideZADEAdManager();
  ImageLoaderManager provideImageLoaderManager();
  AppIconBadgeManager provideAppIconBadgeManager();
  GameCreateManager provideGameCreateManager();
  SoloModeManager provideSoloModeManager();
  IFeatureManager provideFeatureManager();
  FastModeManager provideFastModeManager();
  BlockUsersManager provideBlockUsersManager();
  ZTrackManager provideZTrackManager();
  ZLMCHttpRemoteService provideZLMCHttpRemoteService();
  ZLMCManager provideZLMCManager();
  DependencyManager provideDependencyManager();
  DependencyRepository provideDependencyRepository();
  /**
   * Only a Gson carrying this qualifier is exposed. Asking for an unqualified Gson is a different
   * key and is not satisfied by this method.
   */
  @Named("wf_autovalue_gson")
  Gson provideWFGson();
  AfterMoveEventDispatcher provideAfterMoveEventDispatcher();
  DialogMvpManager provideDialogMvpManager();
  ILocalStorage provideLocalStorage();
  ExceptionLogger provideExceptionLogger();
  W2DeepLinkManager provideDeepLinkManager();

  /**
   * Members the words2 generation's component declared and its code still calls through
   * W2ComponentProvider.get().
   */
  com.meldelix.words2.noturnux.domain.NoTurnUXManager provideNoTurnUxManager();
  W2ContactsManager provideW2ContactsManager();
  IWords2RemoteService provideRemoteService();
  StickersManager provideStickersManager();
  BrandedSoloPlayManager provideBrandedSoloPlayManager();
  NudgeManager provideNudgeManager();
  XPromoRepository provideXPromoRepository();
  Words2Watch2EarnManager provideWordsWatch2EarnManager();
  InventoryManager provideInventoryManager();
  W2LapserInviteManager provideLapserInviteManager();
  XPromoManager provideXPromoManager();
  Words2StoreManager provideWords2StoreManager();
  TaskManager provideTaskManager();
  EconomyInitializer provideEconomyInitializer();
  /**
   * The create-game fragment's child graph is built from W2CreateGameFragmentDxModule, while
   * CreateActivity on the next line takes its fields straight from this graph.
   */
  com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule module);
  void inject(com.meldelix.words2.creategame.ui.CreateActivity target);
  ConversationCenter provideConversationCenter();
  IChatCenter provideChatCenter();
  Words2ZLMCHttpRemoteService provideWords2ZLMCRemoteService();
  Words2IAPManager provideWords2IAPManager();
  RateMeManager provideRateMeManager();
  W2AfterTurnLapserManager provideAfterTurnLapserManager();
  DictionaryManager provideDictionaryManager();
  GameboardNavigationDelegate provideGameboardNavigationDelegate();
  LeaderboardManager provideLeaderboardManager();
  /**
   * EconomyManager and Words2EconomyManager further down are different types and so different
   * keys; asking for one never returns the other.
   */
  EconomyManager provideEconomyManager();
  DiscoverManager provideDiscoverManager();
  ChallengeRepository provideChallengeRepository();
  ChallengeManager provideChallengeManager();
  WeeklyChallengeManager provideWeeklyChallengeManager();
  EventChallengeManager provideEventChallengeManager();
  W2BadgeManager provideBadgeManager();
  MatchOfTheDayManager provideMatchOfTheDayManager();
  SmartMatchManager provideSmartMatchManager();
  ClaimableManager provideClaimableManager();
  BuzzStatsRepository provideBuzzStatsRepository();
  Words2EconomyManager provideWords2EconomyManager();
  Words2InstallTracker provideInstallTracker();

  com.meldelix.words2.serialization.Words2Serializer provideWords2Serializer();
  ReactFriendsManager provideReactFriendsManager();
  MultiFriendSelectorManager provideMultiFriendSelectorManager();
  MigrationManager provideMigrationManager();
  UserStatsManager provideUserStatsManager();
  OnboardingV2Manager provideOnboardingV2Manager();
  NewReactManager provideNewReactManager();
  AchievementsEOSConfig provideAchievementsEOSConfig();

  void inject(W2FriendsListActivity target);
  void inject(Words2UXSettingsActivity target);
  void inject(Words2StoreActivity target);
  void inject(W2UXTheirProfileActivity target);
  void inject(W2ProfileBadgesSectionViewHolder target);
  void inject(RNSmartMatchBridge target);
  /**
   * DiscoverProfileCardBrowserDialog is injected directly rather than through a dialog child graph
   * like TwoButtonAvatarDialogDxComponent, so it can only reach bindings of this graph.
   */
  void inject(DiscoverProfileCardBrowserDialog target);
  void inject(Words2UXDictionaryActivity target);
  void inject(DictionaryFragment target);
  void inject(FTUEV3FriendsListActivity target);
  void inject(FTUEV3FriendsListFragment target);
  void inject(Words2UXChatActivity target);
  void inject(RNLapserInviteBridge target);
  void inject(NewEditProfileFragmentActivity target);
  void inject(StoreActivity target);
  void inject(RNPracticeModeBridge target);

  /**
   * Each dialog factory returns a new child graph per call. Calling it once per dialog instance
   * gives each dialog its own graph and its own scoped objects.
   */
  TwoButtonAvatarDialogDxComponent newTwoButtonAvatarDialogDxComponent(TwoButtonAvatarDialogDxModule module);

  ChatDxComponent newChatDxComponent(ChatDxModule chatDxModule);

  SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(SingleButtonImageDialogDxModule module);

  UserNameSearchDxComponent newUserNameSearchDxComponent(UserNameSearchDxModule module);

  void inject(RNAchievementBridge target);

  void inject(RNBadgesBridge target);

  void inject(RNChallengesBridge target);

  void inject(RNCreateGameBridge target);

  void inject(RNDailyLoginBonusBridge target);

  void inject(RNEconomyBridge target);

  void inject(RNMysteryBoxBridge target);

  void inject(RNStreaksBridge target);

  void inject(AdminPreferencesActivity target);

  void inject(ProfileActivity target);

  void inject(W2BadgeCaseActivity target);

  EditProfileDxComponent newEditProfileDxComponent(EditProfileDxModule module);

  TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule module);

  FindMoreGamesDxComponent newFindMoreGamesDxComponent(FindMoreGamesDxModule module);

  /**
   * The only factory here taking two modules. The child graph combines ProfileViewDxModule and
   * W2ProfileViewPresenterDxModule, and both instances come from the caller at creation time.
   */
  ProfileViewDxComponent newProfileFragmentComponent(ProfileViewDxModule module, W2ProfileViewPresenterDxModule presenterModule);

  BadgeCaseDxComponent newBadgeCaseDxComponent(BadgeCaseDxModule module);

  SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(SectionEntryYourProfileDxModule module);

  /**
   * Returns SettingsFragmentDxComponent built from SettingsDxModule, even though the method name
   * says activity; only the return and module types matter to the graph.
   */
  SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule module);

  /**
   * Placement among the factory methods has no effect, since Dagger reads an interface's methods
   * without regard to their order.
   */
  CreateGameHeatTestManager provideCreateGameHeatTestManager();

  DailyDripManager provideDailyDripManager();

  W2AchievementsRNBridge provideAchievementsRNBridge();

  SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule module);

  /**
   * newReferralsViewDxComponent is overloaded. This one takes W2ReferralsViewDxModule and returns
   * W2ReferralsViewDxComponent, while the one at the end takes W3ReferralsViewDxModule. Java picks
   * between them by the static type of the module argument.
   */
  W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsViewDxModule module);

  /**
   * SmsInviteFragment is injected straight from this graph rather than through a child component.
   */
  void inject(com.meldelix.words2.smsinvite.ui.SmsInviteFragment target);

    /**
     * Unlike the other factory methods, this one takes no module argument. The coin-balance child
     * graph therefore receives nothing per instance at creation and depends only on its own
     * declaration and this graph.
     */
    CoinBalanceDxComponent newCoinBalanceDxComponent();

    /**
     * RNReactViewHolder and EventViewHolder are filled here after construction, each through its
     * own overload, since injection covers only the members of the declared parameter type.
     */
    void inject(RNReactViewHolder instance);

    void inject(EventViewHolder instance);

    /**
     * A second chat child graph beside newChatDxComponent. The two take different module types and
     * are unrelated children, so nothing scoped in one is visible to the other.
     */
    ChatDxComponentV2 newChatDxComponentV2(ChatDxModuleV2 module);

    /**
     * Overloads the W2 referrals factory of the same name; passing a W3ReferralsViewDxModule
     * selects this one.
     */
    W3ReferralsViewDxComponent newReferralsViewDxComponent(W3ReferralsViewDxModule module);
}
