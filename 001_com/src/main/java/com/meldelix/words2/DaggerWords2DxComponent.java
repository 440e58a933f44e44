/*
 * Builds and holds the application-wide object graph for the Words2 app with Dagger. The
 * constructor runs initialize once, which wires a Provider for every binding: networking, local
 * storage, analytics, user and game centers, economy, inventory, challenges, badges, social and UI
 * managers. Most providers are wrapped in DoubleCheck, so each of those yields one shared instance
 * per component. Callers then reach the graph in four ways: provide methods that call get(),
 * inject methods that fill fields on objects created elsewhere, static accessors that hand a raw
 * Provider to subcomponents, and new...Component methods that create child components bound to
 * this one. Nothing is constructed until the first get() or injectMembers call, which then builds
 * the needed dependency chain on demand.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Application_MembersInjector;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.wwf3.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.wwf3.Words2AppDxModule_IsSmallTabletFactory;
import com.meldelix.wwf3.Words2AppDxModule_IsTabletFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideActivityManagerFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideAppSkuFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideApplicationContextFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideApplicationNameFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideBaseUrlFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideClientIdFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideClientStringFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideDapiBaseUrlFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideDatabaseHandlerFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideDatabaseNameFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideDatabaseVersionFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideDebugModeFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideEventBusFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideExceptionLoggerFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideGameNameFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideGameTypeFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideGsonFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideLocalStorageFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideMemoryLeakWatcherFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideOptimizationEnvironmentFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideProfilesControllerFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvidePushNotifManagerFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideSpacerFactoryFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideUserDatabaseStorageFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideVersionCodeFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideVersionNameFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideWFApplicationFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideWords2UserPreferencesFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvideZLiveSSOFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvidesApplicationFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvidesBaseApplicationFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvidesGWFSnidFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvidesMeldelixAppIdFactory;
import com.meldelix.wwf3.Words2AppDxModule_ProvidesWords2ApplicationFactory;
import com.meldelix.wwf3.Words2AppDxModule_ShouldShowAdsFactory;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.config.DefaultConfigManager;
import com.meldelix.toybox.config.DefaultConfigManager_Factory;
import com.meldelix.toybox.facebook.DefaultFacebookManager;
import com.meldelix.toybox.facebook.DefaultFacebookManager_Factory;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.FeatureManager;
import com.meldelix.toybox.features.FeatureManager_Factory;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.manager.TaskManager_Factory;
import com.meldelix.toybox.network.track.TrackProvider;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.toybox.notifications.NotificationManager;
import com.meldelix.toybox.notifications.NotificationManager_Factory;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.sound.DefaultAudioManager;
import com.meldelix.toybox.sound.DefaultAudioManager_Factory;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager_Factory;
import com.meldelix.toybox.vibration.VibrationManager;
import com.meldelix.toybox.vibration.VibrationManager_Factory;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFApplication.AppSku;
import com.meldelix.wfframework.analytics.ztrack.LegacyZTrackManager;
import com.meldelix.wfframework.analytics.ztrack.LegacyZTrackManager_Factory;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.chat.ChatCenter;
import com.meldelix.wfframework.appmodel.chat.ChatCenter_Factory;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager_Factory;
import com.meldelix.wfframework.appmodel.sync.SyncService_MembersInjector;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.appmodel.user.UserRepository;
import com.meldelix.wfframework.appmodel.user.UserRepository_Factory;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.appmodel.utility.UtilityCenter;
import com.meldelix.wfframework.appmodel.utility.UtilityCenter_Factory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeDatabaseStorageFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeSharedPreferencesFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideGsonFactory;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeRepository_Factory;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.badge.storage.BadgeStorageService_Factory;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.block.BlockUsersManager_Factory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeSharedPreferencesFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideGsonFactory;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.ChallengeRepository_Factory;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.wfframework.challenge.network.WFChallengeProvider;
import com.meldelix.wfframework.challenge.network.WFChallengeProvider_Factory;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer_Factory;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService_Factory;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider_Factory;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyDxModule_ProvideSharedPreferencsFactory;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.EconomyRepository_Factory;
import com.meldelix.wfframework.economy.EconomyStorage_Factory;
import com.meldelix.wfframework.economy.PackageMapper;
import com.meldelix.wfframework.economy.PackageMapper_Factory;
import com.meldelix.wfframework.economy.ProductMapper_Factory;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository_Factory;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.EOSManager_Factory;
import com.meldelix.wfframework.inventory.InventoryDxModule_ProvideInventoryDatabaseStorageFactory;
import com.meldelix.wfframework.inventory.InventoryDxModule_ProvidePersistenceRelayFactory;
import com.meldelix.wfframework.inventory.InventoryDxModule_ProvideSharedPrefFactory;
import com.meldelix.wfframework.inventory.InventoryItemMapper_Factory;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.InventoryManager_Factory;
import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.wfframework.inventory.InventoryRepository_Factory;
import com.meldelix.wfframework.inventory.PendingInventoryStorage;
import com.meldelix.wfframework.inventory.PendingInventoryStorage_Factory;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.LocalStorage;
import com.meldelix.wfframework.localstorage.LocalStorage_Factory;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.network.WFServiceConverterFactory_Factory;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.auth.WFAuthProvider;
import com.meldelix.wfframework.network.auth.WFAuthProvider_Factory;
import com.meldelix.words2.badge.data.WFBadgeProvider;
import com.meldelix.words2.badge.data.WFBadgeProvider_Factory;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.chat.WFChatProvider;
import com.meldelix.wfframework.network.chat.WFChatProvider_Factory;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.config.WFConfigProvider;
import com.meldelix.wfframework.network.config.WFConfigProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyProvider;
import com.meldelix.wfframework.network.economy.WFEconomyProvider_Factory;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayProvider_Factory;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider_Factory;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.network.game.WFGameProvider_Factory;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.group.WFGroupProvider;
import com.meldelix.wfframework.network.group.WFGroupProvider_Factory;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider_Factory;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider_Factory;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.wfframework.network.log.WFLogProvider;
import com.meldelix.wfframework.network.log.WFLogProvider_Factory;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.move.WFMoveProvider;
import com.meldelix.wfframework.network.move.WFMoveProvider_Factory;
import com.meldelix.wfframework.network.optimization.OptimizationEnvironment;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider_Factory;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.session.WFSessionProvider;
import com.meldelix.wfframework.network.session.WFSessionProvider_Factory;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.stats.WFStatsProvider;
import com.meldelix.wfframework.network.stats.WFStatsProvider_Factory;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.suggestedwords.WFSuggestedWordsProvider;
import com.meldelix.wfframework.network.suggestedwords.WFSuggestedWordsProvider_Factory;
import com.meldelix.wfframework.network.track.WFTrackProvider;
import com.meldelix.wfframework.network.track.WFTrackProvider_Factory;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.user.WFUserProvider;
import com.meldelix.wfframework.network.user.WFUserProvider_Factory;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.wfframework.network.userdata.WFUserDataProvider;
import com.meldelix.wfframework.network.userdata.WFUserDataProvider_Factory;
import com.meldelix.wfframework.network.xpromo.WFXPromoProvider;
import com.meldelix.wfframework.network.xpromo.WFXPromoProvider_Factory;
import com.meldelix.wfframework.performancemetrics.WFPerformanceMetricsManager;
import com.meldelix.wfframework.permissions.PermissionsManager;
import com.meldelix.wfframework.permissions.PermissionsManager_Factory;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager_Factory;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wfframework.pushnotif.adm.AdmManager_Factory;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager_Factory;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager_Factory;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wfframework.user.LapsedUserManager_Factory;
import com.meldelix.wfframework.xpromo.XPromoRepository;
import com.meldelix.wfframework.xpromo.XPromoRepository_Factory;
import com.meldelix.wfframework.xpromo.datamodel.XPromoStorageService;
import com.meldelix.wfframework.xpromo.datamodel.XPromoStorageService_Factory;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager_Factory;
import com.meldelix.wfframework.zlmc.ZLMCManager;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider_Factory;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory_Factory;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager_Factory;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper_Factory;
import com.meldelix.words2.appmodel.Words2ConversationCenter;
import com.meldelix.words2.appmodel.Words2ConversationCenter_Factory;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2GameCenter_Factory;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2UserCenter_Factory;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.appmodel.Words2ZoomController_Factory;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeManager_Factory;
import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.words2.challenge.ChallengeManager_Factory;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.contacts.W2ContactsManager_Factory;
import com.meldelix.words2.contacts.W2ContactsRepository;
import com.meldelix.words2.contacts.W2ContactsRepository_Factory;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.datamodel.Words2UserPreferencesFactory;
import com.meldelix.words2.datamodel.Words2UserPreferencesFactory_Factory;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity_MembersInjector;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.economy.DailyDripManager_Factory;
import com.meldelix.words2.economy.EconomyGooglePlayManager;
import com.meldelix.words2.economy.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.EconomyManager_Factory;
import com.meldelix.words2.economy.EndOfGameZoomListener;
import com.meldelix.words2.economy.EndOfGameZoomListener_Factory;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper_Factory;
import com.meldelix.words2.economy.EconomyInitializer;
import com.meldelix.words2.economyold.EconomyInitializer_Factory;
import com.meldelix.words2.economy.EconomyStartupProcessor;
import com.meldelix.words2.economyold.EconomyStartupProcessor_Factory;
import com.meldelix.words2.economy.GameMigrator;
import com.meldelix.words2.economyold.GameMigrator_Factory;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeConfig_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeManager_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory_Factory;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig_Factory;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayManager_Factory;
import com.meldelix.words2.gameslist.MatchOfTheDayRepository;
import com.meldelix.words2.gameslist.MatchOfTheDayRepository_Factory;
import com.meldelix.words2.gameslist.MatchOfTheDayStorage;
import com.meldelix.words2.gameslist.MatchOfTheDayStorage_Factory;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper_Factory;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig_Factory;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper_Factory;
import com.meldelix.words2.inventory.ui.view.CoinBalanceDxComponent;
import com.meldelix.words2.leaderboard.GetLeaderboardCellDataUseCase;
import com.meldelix.words2.leaderboard.GetLeaderboardCellDataUseCase_Factory;
import com.meldelix.words2.leaderboard.LeaderboardDataMapper_Factory;
import com.meldelix.words2.leaderboard.LeaderboardDxModule;
import com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.leaderboard.LeaderboardManager_Factory;
import com.meldelix.words2.leaderboard.LeaderboardRepository;
import com.meldelix.words2.leaderboard.LeaderboardRepository_Factory;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager_Factory;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.managers.CommsChannelManager_Factory;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.DiscoverManager_Factory;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.managers.EntryNotifManager_Factory;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.FastModeManager_Factory;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.managers.FeaturedUserManager_Factory;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.MigrationManager_Factory;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.managers.NoTurnUXManager_Factory;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.managers.UserStatsManager_Factory;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2ConnectivityManager_Factory;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.managers.Words2IAPManager_Factory;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.managers.Words2StoreManager_Factory;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory_Factory;
import com.meldelix.words2.presenter.TaxonomyUseCase;
import com.meldelix.words2.presenter.TaxonomyUseCase_Factory;
import com.meldelix.words2.protocol.W2ProtocolDxComponent;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService_Factory;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.remoteservice.commands.dictionary.DictionaryProvider;
import com.meldelix.words2.remoteservice.commands.dictionary.W2DictionaryProvider;
import com.meldelix.words2.remoteservice.commands.dictionary.W2DictionaryProvider_Factory;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider_Factory;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig_Factory;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.serialization.Words2Serializer;
import com.meldelix.words2.serialization.Words2Serializer_Factory;
import com.meldelix.words2.store.PurchaseFlowDxComponent;
import com.meldelix.words2.store.PurchaseFlowDxModule;
import com.meldelix.words2.store.StoreDxComponent;
import com.meldelix.words2.store.W2StoreDxModule;
import com.meldelix.words2.store.ui.StoreBannerViewHolder;
import com.meldelix.words2.store.ui.StoreBannerViewHolder_MembersInjector;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity_MembersInjector;
import com.meldelix.words2.ui.ads.Words2AdsPrestitialManager;
import com.meldelix.words2.ui.ads.Words2AdsPrestitialManager_Factory;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.Words2HouseAdsManager_Factory;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager_Factory;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.ui.ads.ZADEAdManager_Factory;
import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.words2.ui.apptracking.AppTrackingManager_Factory;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule;
import com.meldelix.words2.chat.ui.ChatDxComponent;
import com.meldelix.words2.chat.ui.ChatDxModule;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.chat.stickers.StickersManager_Factory;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory_Factory;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.dictionary.ui.DictionaryFragment_MembersInjector;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity_MembersInjector;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.ui.editprofile.EditProfileDxModule;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector;
import com.meldelix.words2.ui.fab.FABEOSConfig;
import com.meldelix.words2.ui.fab.FABEOSConfig_Factory;
import com.meldelix.words2.friendslist.ui.FriendsListDxComponent;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment_MembersInjector;
import com.meldelix.words2.ui.game.Words2GameDataFactory;
import com.meldelix.words2.game.ui.Words2GameDataFactory_Factory;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager_Factory;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector;
import com.meldelix.words2.ui.main.creategame.CreateActivity;
import com.meldelix.words2.ui.main.creategame.CreateActivity_MembersInjector;
import com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager_Factory;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxModule;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.viewholders.GameViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.GameViewHolder_MembersInjector;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity_MembersInjector;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.words2.myprofile.ui.ProfileActivity_MembersInjector;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder_MembersInjector;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager_Factory;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig_Factory;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.rateme.domain.RateMeManager_Factory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager_Factory;
import com.meldelix.words2.ui.referrals.W2ReferralsDxModule;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager_Factory;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager_Factory;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.settings.ui.SettingsFragmentDxComponent;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity_MembersInjector;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager_Factory;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.ui.storeold.Words2StoreActivity_MembersInjector;
import com.meldelix.words2.ui.theirprofile.TheirProfileDxComponent;
import com.meldelix.words2.ui.theirprofile.TheirProfileDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity_MembersInjector;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words2.termsofservice.domain.TosManager_Factory;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig_Factory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoManager_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.ImageLoaderManager_Factory;
import com.meldelix.words2.utils.image.picasso.PicassoImageLoader;
import com.meldelix.words2.utils.image.picasso.PicassoImageLoader_Factory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager_Factory;
import com.meldelix.words2.zlmc.Words2ZLMCManager;
import com.meldelix.words2.zlmc.Words2ZLMCManager_Factory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomHostNameFactory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomPortNumberFactory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomRelayFactory;
import com.meldelix.wwf2.free.BadgeCaseDxComponentImpl;
import com.meldelix.wwf2.free.ChatDxComponentImpl;
import com.meldelix.wwf2.free.CoinBalanceDxComponentImpl;
import com.meldelix.wwf2.free.EditProfileDxComponentImpl;
import com.meldelix.wwf2.free.FriendsListDxComponentImpl;
import com.meldelix.wwf2.free.GameListViewDxComponentImpl;
import com.meldelix.wwf2.free.LeaderboardFragmentDxComponentImpl;
import com.meldelix.wwf2.free.ProfileViewDxComponentImpl;
import com.meldelix.wwf2.free.PurchaseFlowDxComponentImpl;
import com.meldelix.wwf2.free.SectionEntryYourProfileDxComponentImpl;
import com.meldelix.wwf2.free.SettingsFragmentDxComponentImpl;
import com.meldelix.wwf2.free.SettingsLanguageDxComponentImpl;
import com.meldelix.wwf2.free.StoreDxComponentImpl;
import com.meldelix.wwf2.free.TheirProfileDxComponentImpl;
import com.meldelix.wwf2.free.TheirProfileViewDxComponentImpl;
import com.meldelix.wwf2.free.W2CreateGameFragmentDxComponentImpl;
import com.meldelix.wwf2.free.W2ProtocolDxComponentImpl;
import com.meldelix.wwf2.free.W2ReferralsViewDxComponentImpl;
import com.meldelix.zlive.ZLiveSSO;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Scheduler;

/**
 * Holds one Provider or MembersInjector field per binding. In the shown code each field is
 * assigned once, inside initialize, except schedulersDxModule, which the constructor sets. A field
 * wrapped in DoubleCheck caches the first object its get() returns. A field assigned straight from
 * a factory is not cached here, so every get() goes back to that factory.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
  /**
   * Cached event bus. It is created first because the facebook manager, serializer, EOS manager,
   * user and game centers and most managers take it. They all share this one instance.
   */
  private Provider<EventBus> eventBus;

  /**
   * Concrete cached provider. facebookManager below is the same provider object under its
   * interface type, so both return the same DefaultFacebookManager instance.
   */
  private Provider<DefaultFacebookManager> defaultFacebookManager;

  /**
   * Same object as defaultFacebookManager, cast to the interface. Many member injectors take only
   * this provider.
   */
  private Provider<FacebookManager> facebookManager;

  /**
   * Concrete feature manager provider. It is passed directly to LegacyZTrackManager, while every
   * other consumer uses the iFeatureManager alias. Both yield the same cached instance.
   */
  private Provider<FeatureManager> featureManager;

  /**
   * Interface view of featureManager. It is reused rather than wrapped again, so there is only one
   * cache.
   */
  private Provider<IFeatureManager> iFeatureManager;

  /**
   * Not cached. Each get() calls the app module's context method again, so consumers receive
   * whatever that method returns on each call.
   */
  private Provider<Context> context;

  /**
   * Cached notification manager in its concrete type. GcmManager, W2ReferralsManager and the
   * static accessor use this form. The game and conversation centers use the iNotificationManager
   * alias.
   */
  private Provider<NotificationManager> notificationManager;

  /**
   * Alias of notificationManager under its interface. Both names give the same instance.
   */
  private Provider<INotificationManager> iNotificationManager;

  /**
   * Cached game name string. It feeds the config manager, clientString and the event challenge
   * navigator factory, so all three see the same value.
   */
  private Provider<String> gameName;

  private Provider<DefaultConfigManager> defaultConfigManager;

  /**
   * Interface alias of defaultConfigManager. This is the most widely passed configuration
   * dependency in initialize.
   */
  private Provider<ConfigManager> configManager;

  /**
   * Cached application object in the base type that the audio and vibration managers need.
   */
  private Provider<BaseApplication> baseApplication;

  private Provider<DefaultAudioManager> defaultAudioManager;

  private Provider<AudioManager> audioManager;

  /**
   * Cached task manager. Only provideTaskManager reads it.
   */
  private Provider<TaskManager> taskManager;

  /**
   * The database handler, name, version, tracker mode and debug flag are not cached. They are read
   * only when LocalStorage is first built, and that happens once because localStorage is cached.
   */
  private Provider<String> databaseHandler;

  private Provider<String> databaseName;

  private Provider<Integer> databaseVersion;

  private Provider<Integer> databaseTrackerReportMode;

  private Provider<Boolean> debugMode;

  /**
   * Cached exception logger. Most managers and storage classes take it, so all errors go through
   * one instance.
   */
  private Provider<ExceptionLogger> exceptionLogger;

  /**
   * Not cached. It is read by the OkHttp client factory, BlockUsersManager and
   * XPromoStorageService when each of those is first built.
   */
  private Provider<WFApplication> wfApplication;

  /**
   * One cached OkHttpClient, shared by every WF network provider and by W2DictionaryProvider.
   * Client-level settings such as interceptors therefore apply to all of them at once.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * gameType and baseUrl are not cached. Each cached network provider reads them once, when it is
   * first built.
   */
  private Provider<String> gameType;

  private Provider<String> baseUrl;

  /**
   * Cached server time provider. The serializer, user center, badge and challenge repositories and
   * several managers share it.
   */
  private Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Not cached. serializer and iWords2Serializer alias this same provider, so each get() through
   * any of the three names asks the factory for a serializer again.
   */
  private Provider<Words2Serializer> words2Serializer;

  /**
   * Alias of words2Serializer under the general serializer interface. It feeds the converter
   * factory, the network account provider, the zoom session factory and ZConversationProvider.
   */
  private Provider<ISerializer> serializer;

  /**
   * Cached converter factory. It holds the serializer provider, and every WF network provider uses
   * it to convert responses.
   */
  private Provider<WFServiceConverterFactory> serviceConverterFactory;

  private Provider<WFTrackProvider> wfTrackProvider;

  private Provider<TrackProvider> trackProvider;

  /**
   * Not cached. It is the base URL for the EOS manager and for the providers that do not use the
   * OkHttp client: network account, buzz stats, log and conversation.
   */
  private Provider<String> dapiBaseUrl;

  private Provider<OptimizationEnvironment> optimizationEnvironment;

  /**
   * Not wrapped in DoubleCheck. Every consumer that reads it, and every call to provideEOSManager,
   * goes back to EOSManager_Factory.
   */
  private Provider<EOSManager> eosManager;

  private Provider<LegacyZTrackManager> legacyZTrackManager;

  /**
   * Alias of legacyZTrackManager under the interface that local storage, the user and game centers
   * and other managers depend on.
   */
  private Provider<ZTrackManager> zTrackManager;

  /**
   * Cached LocalStorage built from the database settings above. Callers normally use iLocalStorage
   * instead.
   */
  private Provider<LocalStorage> localStorage;

  /**
   * Separately cached provider built by the app module from localStorage. All database-backed
   * storages and centers go through this one.
   */
  private Provider<ILocalStorage> iLocalStorage;

  /**
   * Not cached. Each get() asks the app module again, passing iLocalStorage. UserRepository reads
   * it once when it is first built.
   */
  private Provider<UserDatabaseStorage> userDatabaseStorage;

  private Provider<UserRepository> userRepository;

  /**
   * Each WF...Provider field below is cached and is followed by an interface alias. The remote
   * service takes the alias, and the concrete provider is used only where a factory asks for that
   * exact type.
   */
  private Provider<WFUserProvider> wfUserProvider;

  private Provider<UserProvider> userProvider;

  private Provider<WFGameProvider> wfGameProvider;

  private Provider<GameProvider> gameProvider;

  private Provider<WFMoveProvider> wfMoveProvider;

  private Provider<MoveProvider> moveProvider;

  private Provider<WFStatsProvider> wfStatsProvider;

  private Provider<StatsProvider> statsProvider;

  private Provider<WFConfigProvider> wfConfigProvider;

  private Provider<ConfigProvider> configProvider;

  private Provider<WFUserDataProvider> wfUserDataProvider;

  private Provider<UserDataProvider> userDataProvider;

  private Provider<WFGroupProvider> wfGroupProvider;

  private Provider<GroupProvider> groupProvider;

  private Provider<WFChatProvider> wfChatProvider;

  private Provider<ChatProvider> chatProvider;

  private Provider<WFSessionProvider> wfSessionProvider;

  private Provider<SessionProvider> sessionProvider;

  private Provider<WFAuthProvider> wfAuthProvider;

  private Provider<AuthProvider> authProvider;

  private Provider<WFInventoryProvider> wfInventoryProvider;

  private Provider<InventoryProvider> inventoryProvider;

  /**
   * Not cached. The network account alias passed to the remote service and the concrete provider
   * passed to W2ContactsRepository each build their own instance on get().
   */
  private Provider<ZNetworkAccountProvider> zNetworkAccountProvider;

  private Provider<NetworkAccountProvider> networkAccountProvider;

  private Provider<WFSuggestedWordsProvider> wfSuggestedWordsProvider;

  private Provider<SuggestedWordsProvider> suggestedWordsProvider;

  /**
   * Third name for the uncached words2Serializer provider, used where the Words2-specific
   * serializer interface is required.
   */
  private Provider<IWords2Serializer> iWords2Serializer;

  /**
   * Not cached. It is reached as buzzStatsProvider from the HTTP remote service and in its
   * concrete type from the ZLMC remote service, so each of those gets its own instance.
   */
  private Provider<W2BuzzStatsProvider> w2BuzzStatsProvider;

  private Provider<BuzzStatsProvider> buzzStatsProvider;

  private Provider<W2DictionaryProvider> w2DictionaryProvider;

  private Provider<DictionaryProvider> dictionaryProvider;

  /**
   * Cached HTTP remote service. remoteService and iWords2RemoteService alias it, so all three
   * names return the same instance.
   */
  private Provider<Words2HttpRemoteService> words2HttpRemoteService;

  private Provider<IRemoteService> remoteService;

  private Provider<BlockUsersManager> blockUsersManager;

  /**
   * Cached Words2Application from the app module. It is passed to many managers as their
   * application reference.
   */
  private Provider<Words2Application> words2Application;

  private Provider<Words2ZTrackHelper> words2ZTrackHelper;

  private Provider<ZLiveSSO> zLiveSso;

  private Provider<ZLiveSSOManager> zLiveSSOManager;

  private Provider<VibrationManager> vibrationManager;

  /**
   * Not cached. Words2UserCenter takes this factory provider and is itself cached, so only one
   * factory instance reaches it.
   */
  private Provider<Words2UserPreferencesFactory> words2UserPreferencesFactory;

  /**
   * Cached user center in its concrete type. Many managers take it in this form, while the
   * inventory, sync and chat code take the iUserCenter alias.
   */
  private Provider<Words2UserCenter> words2UserCenter;

  private Provider<IUserCenter> iUserCenter;

  /**
   * Interface alias of words2HttpRemoteService, used by the game center and UserStatsManager.
   */
  private Provider<IWords2RemoteService> iWords2RemoteService;

  private Provider<InventoryDatabaseStorage> inventoryDatabaseStorage;

  /**
   * Not cached. PendingInventoryStorage, which is also uncached, asks for it again whenever it is
   * built.
   */
  private Provider<SharedPreferences> inventorySharedPrefs;

  private Provider<PendingInventoryStorage> pendingInventoryStorage;

  /**
   * One cached relay of string pairs. InventoryRepository, which is cached too, receives it.
   */
  private Provider<Relay<String, String>> persistenceRelay;

  private Provider<InventoryRepository> inventoryRepository;

  private Provider<InventoryManager> inventoryManager;

  /**
   * Cached application name string, read by the game and conversation centers and by
   * provideApplicationName.
   */
  private Provider<String> applicationName;

  private Provider<PushNotifManager> pushNotifManager;

  private Provider<SyncServiceManager> syncServiceManager;

  private Provider<Words2ConnectivityManager> words2ConnectivityManager;

  private Provider<FastModeManager> fastModeManager;

  private Provider<AppIconBadgeManager> appIconBadgeManager;

  private Provider<BrandedSoloPlayManager> brandedSoloPlayManager;

  private Provider<RichNotificationConfig> richNotificationConfig;

  private Provider<PicassoImageLoader> picassoImageLoader;

  private Provider<ImageLoaderManager> imageLoaderManager;

  /**
   * Cached activity manager from the app module, shared by the game center, the conversation
   * center and subcomponents.
   */
  private Provider<ActivityManager> activityManager;

  private Provider<Words2GameCenter> words2GameCenter;

  private Provider<IGameCenter> iGameCenter;

  /**
   * Injector for SyncService fields. It is built after iGameCenter exists, because it takes that
   * provider.
   */
  private MembersInjector<SyncService> syncServiceMembersInjector;

  private Provider<PopupManager> popupManager;

  private Provider<LapsedUserManager> lapsedUserManager;

  /**
   * Integer id from the app module, not cached. Only WFLogProvider reads it, together with snid.
   */
  private Provider<Integer> meldelixAppId;

  private Provider<SNID> snid;

  private Provider<WFLogProvider> wfLogProvider;

  private Provider<LogProvider> logProvider;

  private Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  /**
   * zoomHostName and zoomPortNumber come from the zoom module uncached. ZoomClientSessionFactory,
   * which is uncached too, reads them on each get().
   */
  private Provider<String> zoomHostName;

  private Provider<Integer> zoomPortNumber;

  private Provider<ZoomClientSessionFactory> zoomClientSessionFactory;

  /**
   * One cached relay of ZoomMessage values, handed to the zoom controller.
   */
  private Provider<PublishRelay<ZoomMessage>> zoomRelay;

  private Provider<ActivityLifecycleListener> activityLifecycleListener;

  private Provider<Words2ZoomController> words2ZoomController;

  /**
   * Cached client id, read only by ZConversationProvider.
   */
  private Provider<Integer> clientId;

  private Provider<ZConversationProvider> zConversationProvider;

  private Provider<Words2ZLMCHttpRemoteService> words2ZLMCHttpRemoteService;

  private Provider<Words2ConversationCenter> words2ConversationCenter;

  private Provider<IConversationCenter> iConversationCenter;

  private Provider<Words2GameDataFactory> words2GameDataFactory;

  private Provider<WFEconomyProvider> wfEconomyProvider;

  private Provider<SharedPreferences> economySharedPrefs;

  /**
   * Declared without a type argument. It holds the EconomyStorage factory, which reads the cached
   * economy shared preferences on each get().
   */
  private Provider economyStorageProvider;

  private Provider<PackageMapper> packageMapper;

  private Provider<EconomyRepository> economyRepository;

  private Provider<WFEconomyGooglePlayProvider> wfEconomyGooglePlayProvider;

  private Provider<WFEconomyGooglePlayPurchaseProvider> wfEconomyGooglePlayPurchaseProvider;

  private Provider<EconomyGooglePlayRepository> economyGooglePlayRepository;

  private Provider<Words2InstallTracker> installTracker;

  private Provider<EconomyGooglePlayManager> economyGooglePlayManager;

  /**
   * Not cached. It is read by the economy, SMS invite, discover, badge and comms managers, by two
   * member injectors and by subcomponents.
   */
  private Provider<Boolean> isTablet;

  private Provider<EconomyManager> economyManager;

  private Provider<W2ReactUXEOSConfig> w2ReactUXEOSConfig;

  private Provider<NoTurnUXManager> noTurnUXManager;

  private Provider<ReactFriendsManager> reactFriendsManager;

  private Provider<UtilityCenter> utilityCenter;

  private Provider<IUtilityCenter> iUtilityCenter;

  /**
   * Injector that fills Words2Application fields after the application object already exists.
   */
  private MembersInjector<Words2Application> words2ApplicationMembersInjector;

  private Provider<MemoryLeakMonitor> memoryLeakMonitor;

  /**
   * subscribeScheduler and observerScheduler are not cached. Each get() calls the schedulers
   * module again.
   */
  private Provider<Scheduler> subscribeScheduler;

  private Provider<Scheduler> observerScheduler;

  private Provider<TaxonomyUseCase> taxonomyUseCase;

  private Provider<W2ReactUXTaxonomyHelper> w2ReactUXTaxonomyHelper;

  private Provider<Words2ZLMCManager> words2ZLMCManager;

  /**
   * The MembersInjector fields from here on each fill the fields of one activity, fragment, view
   * holder or widget type. Their inject methods below pass the target to the matching injector.
   */
  private MembersInjector<Words2LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<AdminPreferencesActivity> adminPreferencesMembersInjector;

  /**
   * Not cached. It is read by the two profile activity injectors together with isTablet.
   */
  private Provider<Boolean> isSmallTablet;

  private MembersInjector<NewEditProfileFragmentActivity> newEditProfileMembersInjector;

  private MembersInjector<W2UXTheirProfileActivity> theirProfileMembersInjector;

  private MembersInjector<W2ProfileBadgesSectionViewHolder> profileBadgesSectionMembersInjector;

  private MembersInjector<StoreBannerViewHolder> storeBannerMembersInjector;

  private MembersInjector<EventViewHolder> eventViewHolderMembersInjector;

  private Provider<ChatCenter> chatCenter;

  /**
   * Interface alias of the cached chatCenter. The chat activity injector and provideChatCenter use
   * it.
   */
  private Provider<IChatCenter> iChatCenter;

  private MembersInjector<Words2UXChatActivity> chatActivityMembersInjector;

  /**
   * Alias of words2ZLMCManager under its base type. It is assigned only after the manager exists.
   */
  private Provider<ZLMCManager> zlmcManager;

  private Provider<StickersManager> stickersManager;

  private MembersInjector<Words2AuthActivity> authActivityMembersInjector;

  private MembersInjector<Words2UXAddWordsActivity> addWordsActivityMembersInjector;

  private MembersInjector<Words2AuthFragment> authFragmentMembersInjector;

  private MembersInjector<Words2UXDictionaryActivity> dictionaryActivityMembersInjector;

  private MembersInjector<GameViewHolder> gameViewHolderMembersInjector;

  private MembersInjector<FTUEV3FriendsListActivity> ftueFriendsListActivityMembersInjector;

  private MembersInjector<FTUEV3FriendsListFragment> ftueFriendsListFragmentMembersInjector;

  private MembersInjector<AuthWidgetFacebookAttachButton> authWidgetMembersInjector;

  private MembersInjector<DictionaryFragment> dictionaryFragmentMembersInjector;

  private MembersInjector<W2FriendsListActivity> friendsListActivityMembersInjector;

  private MembersInjector<CreateActivity> createActivityMembersInjector;

  private MembersInjector<LeaderboardActivity> leaderboardActivityMembersInjector;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<Words2UXSettingsActivity> settingsActivityMembersInjector;

  /**
   * Cached store manager, shared by the store activity injector, Words2IAPManager and
   * Words2EconomyManager.
   */
  private Provider<Words2StoreManager> words2StoreManager;

  private Provider<Words2Watch2EarnManager> watch2EarnManager;

  private MembersInjector<Words2StoreActivity> storeActivityMembersInjector;

  private Provider<WFLeaderboardProvider> wfLeaderboardProvider;

  private Provider<LeaderboardRepository> leaderboardRepository;

  /**
   * Not cached. LeaderboardManager keeps the one instance it received, while the static accessor
   * lets subcomponents build their own.
   */
  private Provider<GetLeaderboardCellDataUseCase> getLeaderboardCellDataUseCase;

  private Provider<LeaderboardManager> leaderboardManager;

  private Provider<W2ContactsRepository> w2ContactsRepository;

  private Provider<W2ContactsManager> w2ContactsManager;

  private Provider<SmsInviteManager> smsInviteManager;

  private Provider<W2ReferralsManager> w2ReferralsManager;

  private Provider<W2ReferralsSenderManager> w2ReferralsSenderManager;

  private Provider<W2AfterTurnLapserManager> afterTurnLapserManager;

  private Provider<W2LapserInviteManager> lapserInviteManager;

  private Provider<WFChallengeProvider> wfChallengeProvider;

  private Provider<ChallengeProvider> challengeProvider;

  /**
   * One of three cached Gson providers in this class. It belongs to the challenge module and is
   * used only by ChallengeSerializer.
   */
  private Provider<Gson> challengeGson;

  /**
   * Cached badge preferences from the badge module. They are kept apart from the inventory,
   * economy and challenge preferences.
   */
  private Provider<SharedPreferences> badgeSharedPrefs;

  private Provider<BadgeDatabaseStorage> badgeDatabaseStorage;

  private Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorage;

  private Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorage;

  private Provider<BadgeStorageService> badgeStorageService;

  private Provider<WFBadgeProvider> wfBadgeProvider;

  /**
   * Cached Gson from the badge module, used only by BadgeRepository. It is distinct from
   * challengeGson and gson.
   */
  private Provider<Gson> badgeGson;

  private Provider<BadgeRepository> badgeRepository;

  private Provider<ChallengeSerializer> challengeSerializer;

  /**
   * Cached challenge preferences. ChallengeStorageService and subcomponents, through the static
   * accessor, share them.
   */
  private Provider<SharedPreferences> challengeSharedPrefs;

  private Provider<ChallengeDatabaseStorage> challengeDatabaseStorage;

  private Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseStorage;

  private Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseStorage;

  private Provider<ChallengeStorageService> challengeStorageService;

  /**
   * Cached app SKU. clientString and the event challenge navigator factory are derived from it.
   */
  private Provider<WFApplication.AppSku> appSku;

  /**
   * Cached client string built by the app module from gameName and appSku. It is read only by
   * ChallengeRepository.
   */
  private Provider<String> clientString;

  private Provider<Integer> versionCode;

  private Provider<ChallengeRepository> challengeRepository;

  private Provider<ChallengeManager> challengeManager;

  /**
   * Not cached. It is read by WeeklyChallengeManager, XPromoManager and subcomponents.
   */
  private Provider<Boolean> shouldShowAds;

  private Provider<WeeklyChallengeManager> weeklyChallengeManager;

  private Provider<GameMigrator> gameMigrator;

  private Provider<EconomyStartupProcessor> economyStartupProcessor;

  private Provider<Words2EconomyManager> words2EconomyManager;

  private Provider<EventChallengeConfig> eventChallengeConfig;

  private Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactory;

  private Provider<EventRewardDialogFactory> eventRewardDialogFactory;

  private Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactory;

  private Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper;

  private Provider<EventChallengeManager> eventChallengeManager;

  private Provider<MatchOfTheDayEOSConfig> matchOfTheDayEosConfig;

  private Provider<FABEOSConfig> fabEosConfig;

  private Provider<FeaturedUserManager> featuredUserManager;

  private Provider<DiscoverManager> discoverManager;

  private Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelper;

  private Provider<MatchOfTheDayStorage> matchOfTheDayStorage;

  private Provider<MatchOfTheDayRepository> matchOfTheDayRepository;

  private Provider<MatchOfTheDayManager> matchOfTheDayManager;

  private Provider<W2BadgeManager> w2BadgeManager;

  private Provider<CreateGameHeatTestManager> createGameHeatTestManager;

  private Provider<WFXPromoProvider> wfXPromoProvider;

  private Provider<XPromoStorageService> xPromoStorageService;

  private Provider<XPromoRepository> xPromoRepository;

  private Provider<XPromoEOSConfig> xPromoEosConfig;

  private Provider<XPromoManager> xPromoManager;

  /**
   * Cached user preferences straight from the app module. This binding is separate from
   * words2UserPreferencesFactory and is used by RateMeManager.
   */
  private Provider<Words2UserPreferences> words2UserPreferences;

  private Provider<RateMeEOSConfig> rateMeEosConfig;

  private Provider<String> versionName;

  private Provider<RateMeManager> rateMeManager;

  /**
   * Cached plain Application from the app module, read only by PermissionsManager.
   */
  private Provider<Application> application;

  private Provider<PermissionsManager> permissionsManager;

  private Provider<UserStatsManager> userStatsManager;

  private Provider<CommsChannelManager> commsChannelManager;

  private Provider<MultiFriendSelectorManager> multiFriendSelectorManager;

  private Provider<TosManager> tosManager;

  private Provider<GcmManager> gcmManager;

  private Provider<EntryNotifManager> entryNotifManager;

  private Provider<MigrationManager> migrationManager;

  private Provider<Words2IAPManager> words2IapManager;

  private Provider<EconomyInitializer> economyInitializer;

  private Provider<AdmManager> admManager;

  private Provider<LegacyC2dmManager> legacyC2dmManager;

  private Provider<AppTrackingManager> appTrackingManager;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManager;

  private Provider<AuthSessionManager> authSessionManager;

  private Provider<Words2HouseAdsManager> words2HouseAdsManager;

  private Provider<EndOfGameZoomListener> endOfGameZoomListener;

  private Provider<ZADEAdManager> zadeAdManager;

  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  private Provider<DailyDripManager> dailyDripManager;

  /**
   * Not cached. Each get() asks the app module for a spacer presenter factory again.
   */
  private Provider<W2SpacerPresenterFactory> spacerPresenterFactory;

  private Provider<ProfilesController> profilesController;

  /**
   * Cached Gson from the app module, exposed only through getGsonProvider.
   */
  private Provider<Gson> gson;

  /**
   * Final and set after initialize. It is kept so that subcomponents can build their own scheduler
   * providers from the same module.
   */
  private final SchedulersDxModule schedulersDxModule;

  /**
   * Package-private entry point. The unused byte parameter only gives this overload a signature
   * distinct from the private constructor, to which it delegates.
   */
  DaggerWords2DxComponent(DaggerWords2DxComponent$Builder builder, byte ignored) {
    this(builder);
  }

  // Accessors used by the subcomponents.
  public static Provider getIFeatureManagerProvider(DaggerWords2DxComponent component) {
    // Each accessor returns the Provider itself, not the object, so a subcomponent can defer
    // creation and still share the cached instance. The fields are set in initialize, so these
    // return null only if read before construction ends.
    return component.iFeatureManager;
  }

  public static Provider getBrandedSoloPlayManagerProvider(DaggerWords2DxComponent component) {
    return component.brandedSoloPlayManager;
  }

  public static Provider getIConversationCenterProvider(DaggerWords2DxComponent component) {
    return component.iConversationCenter;
  }

  public static Provider getUserStatsManagerProvider(DaggerWords2DxComponent component) {
    return component.userStatsManager;
  }

  public static Provider getW2ReactUXEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.w2ReactUXEOSConfig;
  }

  public static Provider getLapsedUserManagerProvider(DaggerWords2DxComponent component) {
    return component.lapsedUserManager;
  }

  public static Provider getPerformanceMetricsManagerProvider(DaggerWords2DxComponent component) {
    return component.performanceMetricsManager;
  }

  public static Provider getIUtilityCenterProvider(DaggerWords2DxComponent component) {
    return component.iUtilityCenter;
  }

  /**
   * Returns the concrete notificationManager, not the iNotificationManager alias. Both give the
   * same cached instance.
   */
  public static Provider getNotificationManagerProvider(DaggerWords2DxComponent component) {
    return component.notificationManager;
  }

  public static Provider getSyncServiceManagerProvider(DaggerWords2DxComponent component) {
    return component.syncServiceManager;
  }

  public static Provider getAppTrackingManagerProvider(DaggerWords2DxComponent component) {
    return component.appTrackingManager;
  }

  public static Provider getW2BadgeManagerProvider(DaggerWords2DxComponent component) {
    return component.w2BadgeManager;
  }

  public static Provider getShouldShowAdsProvider(DaggerWords2DxComponent component) {
    return component.shouldShowAds;
  }

  public static Provider getEconomyRepositoryProvider(DaggerWords2DxComponent component) {
    return component.economyRepository;
  }

  public static Provider getEconomyManagerProvider(DaggerWords2DxComponent component) {
    return component.economyManager;
  }

  public static Provider getCommsChannelManagerProvider(DaggerWords2DxComponent component) {
    return component.commsChannelManager;
  }

  public static Provider getActivityManagerProvider(DaggerWords2DxComponent component) {
    return component.activityManager;
  }

  public static Provider getAudioManagerProvider(DaggerWords2DxComponent component) {
    return component.audioManager;
  }

  public static Provider getXPromoManagerProvider(DaggerWords2DxComponent component) {
    return component.xPromoManager;
  }

  public static Provider getSmsInviteManagerProvider(DaggerWords2DxComponent component) {
    return component.smsInviteManager;
  }

  public static Provider getMatchOfTheDayEosConfigProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayEosConfig;
  }

  public static Provider getMatchOfTheDayManagerProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayManager;
  }

  public static Provider getInventoryManagerProvider(DaggerWords2DxComponent component) {
    return component.inventoryManager;
  }

  public static Provider getEventChallengeManagerProvider(DaggerWords2DxComponent component) {
    return component.eventChallengeManager;
  }

  public static Provider getGameNameProvider(DaggerWords2DxComponent component) {
    return component.gameName;
  }

  public static Provider getAppSkuProvider(DaggerWords2DxComponent component) {
    return component.appSku;
  }

  /**
   * Returns the module itself, not a provider. A subcomponent can then create scheduler providers
   * from it, as initialize does at subscribeScheduler and observerScheduler.
   */
  public static SchedulersDxModule getSchedulersDxModule(DaggerWords2DxComponent component) {
    return component.schedulersDxModule;
  }

  /**
   * Returns the concrete user center provider. getIUserCenterProvider returns the alias of the
   * same cached object.
   */
  public static Provider getWords2UserCenterProvider(DaggerWords2DxComponent component) {
    return component.words2UserCenter;
  }

  public static Provider getILocalStorageProvider(DaggerWords2DxComponent component) {
    return component.iLocalStorage;
  }

  public static Provider getWords2ConversationCenterProvider(DaggerWords2DxComponent component) {
    return component.words2ConversationCenter;
  }

  public static Provider getVersionCodeProvider(DaggerWords2DxComponent component) {
    return component.versionCode;
  }

  public static Provider getZLiveSsoProvider(DaggerWords2DxComponent component) {
    return component.zLiveSso;
  }

  public static Provider getEventChallengeConfigProvider(DaggerWords2DxComponent component) {
    return component.eventChallengeConfig;
  }

  public static Provider getServerTimeProviderProvider(DaggerWords2DxComponent component) {
    return component.serverTimeProvider;
  }

  public static Provider getReactFriendsManagerProvider(DaggerWords2DxComponent component) {
    return component.reactFriendsManager;
  }

  public static Provider getMultiFriendSelectorManagerProvider(DaggerWords2DxComponent component) {
    return component.multiFriendSelectorManager;
  }

  public static Provider getCreateGameHeatTestManagerProvider(DaggerWords2DxComponent component) {
    return component.createGameHeatTestManager;
  }

  /**
   * Exposes the challenge preferences, so a subcomponent reads the same cached SharedPreferences
   * as ChallengeStorageService.
   */
  public static Provider getChallengeSharedPrefsProvider(DaggerWords2DxComponent component) {
    return component.challengeSharedPrefs;
  }

  public static Provider getBadgeRepositoryProvider(DaggerWords2DxComponent component) {
    return component.badgeRepository;
  }

  public static Provider getProfilesControllerProvider(DaggerWords2DxComponent component) {
    return component.profilesController;
  }

  public static Provider getWords2HttpRemoteServiceProvider(DaggerWords2DxComponent component) {
    return component.words2HttpRemoteService;
  }

  public static Provider getImageLoaderManagerProvider(DaggerWords2DxComponent component) {
    return component.imageLoaderManager;
  }

  public static Provider getZTrackManagerProvider(DaggerWords2DxComponent component) {
    return component.zTrackManager;
  }

  public static Provider getSubscribeSchedulerProvider(DaggerWords2DxComponent component) {
    return component.subscribeScheduler;
  }

  public static Provider getObserverSchedulerProvider(DaggerWords2DxComponent component) {
    return component.observerScheduler;
  }

  public static Provider getInventoryRepositoryProvider(DaggerWords2DxComponent component) {
    return component.inventoryRepository;
  }

  public static Provider getCurrencyTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.currencyTaxonomyHelper;
  }

  public static Provider getIUserCenterProvider(DaggerWords2DxComponent component) {
    return component.iUserCenter;
  }

  /**
   * eosManager is uncached, so a subcomponent that calls get() on this provider goes back to
   * EOSManager_Factory each time.
   */
  public static Provider getEosManagerProvider(DaggerWords2DxComponent component) {
    return component.eosManager;
  }

  /**
   * Returns the app-module Gson. The challenge and badge Gson providers are not exposed.
   */
  public static Provider getGsonProvider(DaggerWords2DxComponent component) {
    return component.gson;
  }

  public static Provider getWords2ZLMCManagerProvider(DaggerWords2DxComponent component) {
    return component.words2ZLMCManager;
  }

  public static Provider getIChatCenterProvider(DaggerWords2DxComponent component) {
    return component.iChatCenter;
  }

  public static Provider getNoTurnUXManagerProvider(DaggerWords2DxComponent component) {
    return component.noTurnUXManager;
  }

  public static Provider getEntryNotifManagerProvider(DaggerWords2DxComponent component) {
    return component.entryNotifManager;
  }

  /**
   * Alias of words2ZLMCManager, so this and getWords2ZLMCManagerProvider yield the same cached
   * instance.
   */
  public static Provider getZlmcManagerProvider(DaggerWords2DxComponent component) {
    return component.zlmcManager;
  }

  public static Provider getStickersManagerProvider(DaggerWords2DxComponent component) {
    return component.stickersManager;
  }

  public static Provider getMemoryLeakMonitorProvider(DaggerWords2DxComponent component) {
    return component.memoryLeakMonitor;
  }

  /**
   * Hands out the uncached use case provider. Each get() in a subcomponent builds a new use case,
   * separate from the one LeaderboardManager holds.
   */
  public static Provider getGetLeaderboardCellDataUseCaseProvider(DaggerWords2DxComponent component) {
    return component.getLeaderboardCellDataUseCase;
  }

  public static Provider getWords2GameCenterProvider(DaggerWords2DxComponent component) {
    return component.words2GameCenter;
  }

  public static Provider getLapserInviteManagerProvider(DaggerWords2DxComponent component) {
    return component.lapserInviteManager;
  }

  public static Provider getW2ReactUXTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.w2ReactUXTaxonomyHelper;
  }

  public static Provider getMatchOfTheDayTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayTaxonomyHelper;
  }

  public static Provider getTaxonomyUseCaseProvider(DaggerWords2DxComponent component) {
    return component.taxonomyUseCase;
  }

  public static Provider getFacebookManagerProvider(DaggerWords2DxComponent component) {
    return component.facebookManager;
  }

  public static Provider getDiscoverManagerProvider(DaggerWords2DxComponent component) {
    return component.discoverManager;
  }

  public static Provider getEventBusProvider(DaggerWords2DxComponent component) {
    return component.eventBus;
  }

  public static Provider getWords2ZTrackHelperProvider(DaggerWords2DxComponent component) {
    return component.words2ZTrackHelper;
  }

  /**
   * isTablet is uncached, so each get() calls the app module's tablet check again.
   */
  public static Provider getIsTabletProvider(DaggerWords2DxComponent component) {
    return component.isTablet;
  }

  public static Provider getWords2ConnectivityManagerProvider(DaggerWords2DxComponent component) {
    return component.words2ConnectivityManager;
  }

  public static Provider getSpacerPresenterFactoryProvider(DaggerWords2DxComponent component) {
    return component.spacerPresenterFactory;
  }

  public static Provider getWords2ApplicationProvider(DaggerWords2DxComponent component) {
    return component.words2Application;
  }

  public static Provider getConfigManagerProvider(DaggerWords2DxComponent component) {
    return component.configManager;
  }

  public static Provider getW2ReferralsManagerProvider(DaggerWords2DxComponent component) {
    return component.w2ReferralsManager;
  }

  public static Provider getWords2StoreManagerProvider(DaggerWords2DxComponent component) {
    return component.words2StoreManager;
  }

  public static Provider getExceptionLoggerProvider(DaggerWords2DxComponent component) {
    return component.exceptionLogger;
  }

  public static Provider getWords2UserPreferencesProvider(DaggerWords2DxComponent component) {
    return component.words2UserPreferences;
  }

  public static Provider getFastModeManagerProvider(DaggerWords2DxComponent component) {
    return component.fastModeManager;
  }

  public static Provider getWeeklyChallengeManagerProvider(DaggerWords2DxComponent component) {
    return component.weeklyChallengeManager;
  }

  public static Provider getLeaderboardManagerProvider(DaggerWords2DxComponent component) {
    return component.leaderboardManager;
  }

  public static Provider getW2ContactsManagerProvider(DaggerWords2DxComponent component) {
    return component.w2ContactsManager;
  }

  public static Provider getBlockUsersManagerProvider(DaggerWords2DxComponent component) {
    return component.blockUsersManager;
  }

  /**
   * Order: initialize runs first and reads every module straight from the builder, including
   * builder.schedulersDxModule. Only then is the final field copied, since Java requires it to be
   * set in the constructor.
   */
  private DaggerWords2DxComponent(DaggerWords2DxComponent$Builder builder) {
    // Checked only when Java assertions are enabled. Otherwise a null builder fails with a
    // NullPointerException at the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
    this.schedulersDxModule = builder.schedulersDxModule;
  }

  /**
   * Entry point for callers. The byte argument selects the builder's package-level constructor, in
   * the same pattern as the component's own overload.
   */
  public static DaggerWords2DxComponent$Builder builder() {
    return new DaggerWords2DxComponent$Builder((byte) 0);
  }

  /**
   * Each create(...) stores the provider values it is given at that moment, so a field must be
   * assigned before any later line passes it. Moving a line above its dependencies would hand the
   * factory null. Nothing is built here: DoubleCheck and the factories are lazy, and objects come
   * into being only on the first get() or injection.
   */
  private void initialize(final DaggerWords2DxComponent$Builder builder) {
    // First line, because the default facebook manager on the next line needs the event bus
    // provider.
    this.eventBus = DoubleCheck.provider(Words2AppDxModule_ProvideEventBusFactory.create(builder.words2AppDxModule));
    this.defaultFacebookManager = DoubleCheck.provider(DefaultFacebookManager_Factory.create(eventBus));
    // Reuses the same DoubleCheck instance under the interface type instead of wrapping again, so
    // both fields share one cache and one object.
    this.facebookManager = (Provider) defaultFacebookManager;
    this.featureManager = DoubleCheck.provider(FeatureManager_Factory.create());
    this.iFeatureManager = (Provider) featureManager;
    // Left uncached. The context is re-read from the module on every get() by the notification,
    // config, storage and other factories.
    this.context = Words2AppDxModule_ProvideApplicationContextFactory.create(builder.words2AppDxModule);
    // Needs iFeatureManager and context, so it comes after both.
    this.notificationManager = DoubleCheck.provider(NotificationManager_Factory.create(iFeatureManager, context));
    this.iNotificationManager = (Provider) notificationManager;
    this.gameName = DoubleCheck.provider(Words2AppDxModule_ProvideGameNameFactory.create(builder.words2AppDxModule));
    // Built from context and gameName. It must come before okHttpClient, the EOS manager and local
    // storage, which all take configManager.
    this.defaultConfigManager = DoubleCheck.provider(DefaultConfigManager_Factory.create(context, gameName));
    this.configManager = (Provider) defaultConfigManager;
    this.baseApplication = DoubleCheck.provider(Words2AppDxModule_ProvidesBaseApplicationFactory.create(builder.words2AppDxModule));
    this.defaultAudioManager = DoubleCheck.provider(DefaultAudioManager_Factory.create(baseApplication));
    this.audioManager = (Provider) defaultAudioManager;
    this.taskManager = DoubleCheck.provider(TaskManager_Factory.create());
    // These five database settings must be assigned before LocalStorage_Factory.create below
    // captures them.
    this.databaseHandler = Words2AppDxModule_ProvideDatabaseHandlerFactory.create(builder.words2AppDxModule);
    this.databaseName = Words2AppDxModule_ProvideDatabaseNameFactory.create(builder.words2AppDxModule);
    this.databaseVersion = Words2AppDxModule_ProvideDatabaseVersionFactory.create(builder.words2AppDxModule);
    this.databaseTrackerReportMode = Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory.create(builder.words2AppDxModule);
    this.debugMode = Words2AppDxModule_ProvideDebugModeFactory.create(builder.words2AppDxModule);
    this.exceptionLogger = DoubleCheck.provider(Words2AppDxModule_ProvideExceptionLoggerFactory.create(builder.words2AppDxModule));
    this.wfApplication = Words2AppDxModule_ProvideWFApplicationFactory.create(builder.words2AppDxModule);
    // Uses the network module with the WF application, facebook manager and config manager, all
    // assigned above. The cached client is then shared by every REST provider.
    this.okHttpClient = DoubleCheck.provider(NetworkDxModule_ProvideOkHttpClientFactory.create(builder.networkDxModule, wfApplication, facebookManager, configManager));
    this.gameType = Words2AppDxModule_ProvideGameTypeFactory.create(builder.words2AppDxModule);
    this.baseUrl = Words2AppDxModule_ProvideBaseUrlFactory.create(builder.words2AppDxModule);
    this.serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create());
    // A no-op members injector means nothing is field-injected after the constructor. The
    // serializer itself is not cached.
    this.words2Serializer = Words2Serializer_Factory.create(MembersInjectors.<Words2Serializer>noOp(), eventBus, exceptionLogger, serverTimeProvider, iFeatureManager);
    this.serializer = (Provider) words2Serializer;
    // Cached, so the converter factory holds a single serializer provider for all network
    // providers built below.
    this.serviceConverterFactory = DoubleCheck.provider(WFServiceConverterFactory_Factory.create(MembersInjectors.<WFServiceConverterFactory>noOp(), serializer));
    // Pattern for the WF network providers that follow: a no-op injector plus the shared OkHttp
    // client, gameType, baseUrl and converter factory, wrapped in DoubleCheck. Each provider is
    // built once, on its first get().
    this.wfTrackProvider = DoubleCheck.provider(WFTrackProvider_Factory.create(MembersInjectors.<WFTrackProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.trackProvider = (Provider) wfTrackProvider;
    this.dapiBaseUrl = Words2AppDxModule_ProvideDapiBaseUrlFactory.create(builder.words2AppDxModule);
    this.optimizationEnvironment = Words2AppDxModule_ProvideOptimizationEnvironmentFactory.create(builder.words2AppDxModule);
    // Not wrapped in DoubleCheck. It is passed to the ZTrack manager, user center, popup manager
    // and others, each of which asks the factory for its own EOSManager.
    this.eosManager = EOSManager_Factory.create(eventBus, dapiBaseUrl, optimizationEnvironment, configManager);
    // Takes the concrete featureManager and the trackProvider alias. Local storage below depends
    // on its zTrackManager alias, so this line must come first.
    this.legacyZTrackManager = DoubleCheck.provider(LegacyZTrackManager_Factory.create(trackProvider, featureManager, eventBus, exceptionLogger, eosManager));
    this.zTrackManager = (Provider) legacyZTrackManager;
    // LocalStorage takes ten providers, from context to configManager. Each must already be
    // assigned, which is why the database settings and the ZTrack chain come earlier.
    this.localStorage = DoubleCheck.provider(LocalStorage_Factory.create(context, databaseHandler, databaseName, databaseVersion, databaseTrackerReportMode, debugMode, exceptionLogger, zTrackManager, iFeatureManager, configManager));
    // The module wraps the cached localStorage provider, and the result is cached again under
    // iLocalStorage. Database-backed storages below are built from this field.
    this.iLocalStorage = DoubleCheck.provider(Words2AppDxModule_ProvideLocalStorageFactory.create(builder.words2AppDxModule, localStorage));
    // Uncached module call, passing iLocalStorage. UserRepository below is cached, so the module
    // method runs once for it.
    this.userDatabaseStorage = Words2AppDxModule_ProvideUserDatabaseStorageFactory.create(builder.words2AppDxModule, iLocalStorage);
    this.userRepository = DoubleCheck.provider(UserRepository_Factory.create(userDatabaseStorage, configManager, exceptionLogger));
    this.wfUserProvider = DoubleCheck.provider(WFUserProvider_Factory.create(MembersInjectors.<WFUserProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.userProvider = (Provider) wfUserProvider;
    this.wfGameProvider = DoubleCheck.provider(WFGameProvider_Factory.create(MembersInjectors.<WFGameProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.gameProvider = (Provider) wfGameProvider;
    this.wfMoveProvider = DoubleCheck.provider(WFMoveProvider_Factory.create(MembersInjectors.<WFMoveProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.moveProvider = (Provider) wfMoveProvider;
    this.wfStatsProvider = DoubleCheck.provider(WFStatsProvider_Factory.create(MembersInjectors.<WFStatsProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.statsProvider = (Provider) wfStatsProvider;
    this.wfConfigProvider = DoubleCheck.provider(WFConfigProvider_Factory.create(MembersInjectors.<WFConfigProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.configProvider = (Provider) wfConfigProvider;
    this.wfUserDataProvider = DoubleCheck.provider(WFUserDataProvider_Factory.create(MembersInjectors.<WFUserDataProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.userDataProvider = (Provider) wfUserDataProvider;
    this.wfGroupProvider = DoubleCheck.provider(WFGroupProvider_Factory.create(MembersInjectors.<WFGroupProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.groupProvider = (Provider) wfGroupProvider;
    this.wfChatProvider = DoubleCheck.provider(WFChatProvider_Factory.create(MembersInjectors.<WFChatProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.chatProvider = (Provider) wfChatProvider;
    // Only the session provider also takes configManager, as a sixth argument. The rest of its
    // wiring matches the other WF providers.
    this.wfSessionProvider = DoubleCheck.provider(WFSessionProvider_Factory.create(MembersInjectors.<WFSessionProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory, configManager));
    this.sessionProvider = (Provider) wfSessionProvider;
    this.wfAuthProvider = DoubleCheck.provider(WFAuthProvider_Factory.create(MembersInjectors.<WFAuthProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.authProvider = (Provider) wfAuthProvider;
    this.wfInventoryProvider = DoubleCheck.provider(WFInventoryProvider_Factory.create(MembersInjectors.<WFInventoryProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.inventoryProvider = (Provider) wfInventoryProvider;
    // Built on dapiBaseUrl and the serializer rather than the shared OkHttp client, and not
    // cached.
    this.zNetworkAccountProvider = ZNetworkAccountProvider_Factory.create(MembersInjectors.<ZNetworkAccountProvider>noOp(), dapiBaseUrl, serializer);
    this.networkAccountProvider = (Provider) zNetworkAccountProvider;
    this.wfSuggestedWordsProvider = DoubleCheck.provider(WFSuggestedWordsProvider_Factory.create(MembersInjectors.<WFSuggestedWordsProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.suggestedWordsProvider = (Provider) wfSuggestedWordsProvider;
    // Assigned here because W2BuzzStatsProvider on the next line needs the Words2 serializer
    // interface.
    this.iWords2Serializer = (Provider) words2Serializer;
    // Uses dapiBaseUrl rather than baseUrl, and is left uncached.
    this.w2BuzzStatsProvider = W2BuzzStatsProvider_Factory.create(MembersInjectors.<W2BuzzStatsProvider>noOp(), dapiBaseUrl, iWords2Serializer);
    this.buzzStatsProvider = (Provider) w2BuzzStatsProvider;
    this.w2DictionaryProvider = DoubleCheck.provider(W2DictionaryProvider_Factory.create(MembersInjectors.<W2DictionaryProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.dictionaryProvider = (Provider) w2DictionaryProvider;
    // Aggregates fifteen network providers, all as interface aliases, plus the facebook manager.
    // Every one of them must be assigned above. The cached result is the single HTTP remote
    // service behind remoteService and iWords2RemoteService.
    this.words2HttpRemoteService = DoubleCheck.provider(Words2HttpRemoteService_Factory.create(MembersInjectors.<Words2HttpRemoteService>noOp(), userProvider, gameProvider, moveProvider, statsProvider, configProvider, userDataProvider, groupProvider, chatProvider, sessionProvider, authProvider, inventoryProvider, networkAccountProvider, suggestedWordsProvider, buzzStatsProvider, dictionaryProvider, facebookManager));
    // Alias under IRemoteService, used by the block users, ZLiveSSO, utility, chat and ZLMC
    // managers.
    this.remoteService = (Provider) words2HttpRemoteService;
    // Needs remoteService, so it comes after the alias. The user center below depends on it.
    this.blockUsersManager = DoubleCheck.provider(BlockUsersManager_Factory.create(eventBus, wfApplication, remoteService));
    this.words2Application = DoubleCheck.provider(Words2AppDxModule_ProvidesWords2ApplicationFactory.create(builder.words2AppDxModule));
    this.words2ZTrackHelper = DoubleCheck.provider(Words2ZTrackHelper_Factory.create(configManager, zTrackManager));
    this.zLiveSso = DoubleCheck.provider(Words2AppDxModule_ProvideZLiveSSOFactory.create(builder.words2AppDxModule));
    this.zLiveSSOManager = DoubleCheck.provider(ZLiveSSOManager_Factory.create(context, remoteService, zLiveSso));
    this.vibrationManager = DoubleCheck.provider(VibrationManager_Factory.create(baseApplication, configManager));
    // Uncached factory built from context, vibration and audio. The cached user center is its only
    // consumer.
    this.words2UserPreferencesFactory = Words2UserPreferencesFactory_Factory.create(context, vibrationManager, audioManager);
    // The user center takes sixteen providers, including the block users, ZLiveSSO and user
    // preferences factory providers from the lines just above. Inventory, sync, game and most
    // later managers depend on it, so it sits early in this sequence.
    this.words2UserCenter = DoubleCheck.provider(Words2UserCenter_Factory.create(MembersInjectors.<Words2UserCenter>noOp(), iLocalStorage, userRepository, eventBus, facebookManager, iFeatureManager, configManager, exceptionLogger, blockUsersManager, eosManager, serverTimeProvider, words2Application, words2ZTrackHelper, zLiveSSOManager, words2HttpRemoteService, words2UserPreferencesFactory, zTrackManager));
    this.iUserCenter = (Provider) words2UserCenter;
    // Third name for the cached HTTP remote service, under the Words2-specific interface that the
    // game center takes.
    this.iWords2RemoteService = (Provider) words2HttpRemoteService;
    // Cached inventory storage from the inventory module, reading the shared iLocalStorage.
    this.inventoryDatabaseStorage = DoubleCheck.provider(InventoryDxModule_ProvideInventoryDatabaseStorageFactory.create(builder.inventoryDxModule, iLocalStorage));
    this.inventorySharedPrefs = InventoryDxModule_ProvideSharedPrefFactory.create(builder.inventoryDxModule);
    // Not cached, and neither is the preferences provider it reads. InventoryRepository is the
    // only consumer, and it is cached.
    this.pendingInventoryStorage = PendingInventoryStorage_Factory.create(inventorySharedPrefs);
    this.persistenceRelay = DoubleCheck.provider(InventoryDxModule_ProvidePersistenceRelayFactory.create(builder.inventoryDxModule));
    // InventoryItemMapper_Factory.create() is called inline and not kept in a field, since no
    // other binding uses that mapper.
    this.inventoryRepository = DoubleCheck.provider(InventoryRepository_Factory.create(wfInventoryProvider, inventoryDatabaseStorage, pendingInventoryStorage, persistenceRelay, InventoryItemMapper_Factory.create(), exceptionLogger));
    // Needs iUserCenter, so it comes after the user center alias.
    this.inventoryManager = DoubleCheck.provider(InventoryManager_Factory.create(inventoryRepository, iUserCenter, exceptionLogger, eventBus));
    this.applicationName = DoubleCheck.provider(Words2AppDxModule_ProvideApplicationNameFactory.create(builder.words2AppDxModule));
    this.pushNotifManager = DoubleCheck.provider(Words2AppDxModule_ProvidePushNotifManagerFactory.create(builder.words2AppDxModule));
    // Built from configManager, the module's push notification manager and iUserCenter. The game
    // center and the SyncService injector depend on it.
    this.syncServiceManager = DoubleCheck.provider(SyncServiceManager_Factory.create(configManager, pushNotifManager, iUserCenter));
    this.words2ConnectivityManager = DoubleCheck.provider(Words2ConnectivityManager_Factory.create(context, eventBus));
    this.fastModeManager = DoubleCheck.provider(FastModeManager_Factory.create());
    this.appIconBadgeManager = DoubleCheck.provider(AppIconBadgeManager_Factory.create(context));
    this.brandedSoloPlayManager = DoubleCheck.provider(BrandedSoloPlayManager_Factory.create(words2HttpRemoteService));
    this.richNotificationConfig = DoubleCheck.provider(RichNotificationConfig_Factory.create());
    // Not cached, but ImageLoaderManager on the next line is cached, so in practice one loader is
    // kept.
    this.picassoImageLoader = PicassoImageLoader_Factory.create(facebookManager, configManager);
    this.imageLoaderManager = DoubleCheck.provider(ImageLoaderManager_Factory.create(context, picassoImageLoader));
    this.activityManager = DoubleCheck.provider(Words2AppDxModule_ProvideActivityManagerFactory.create(builder.words2AppDxModule));
    // The game center takes twenty-two providers, from the user center through activityManager and
    // context. Inventory, sync, connectivity, fast mode, badge, solo play, rich notification and
    // image loader providers are all assigned just above it for this reason.
    this.words2GameCenter = DoubleCheck.provider(Words2GameCenter_Factory.create(MembersInjectors.<Words2GameCenter>noOp(), words2UserCenter, iLocalStorage, exceptionLogger, eventBus, iWords2RemoteService, iNotificationManager, iFeatureManager, configManager, inventoryManager, words2Application, applicationName, zTrackManager, syncServiceManager, words2ConnectivityManager, fastModeManager, appIconBadgeManager, brandedSoloPlayManager, richNotificationConfig, imageLoaderManager, words2ZTrackHelper, activityManager, context));
    this.iGameCenter = (Provider) words2GameCenter;
    // Must follow the iGameCenter alias. Injection into SyncService then hands over the config
    // manager, user and game centers and sync manager.
    this.syncServiceMembersInjector = SyncService_MembersInjector.create(configManager, iUserCenter, iGameCenter, syncServiceManager);
    this.popupManager = DoubleCheck.provider(PopupManager_Factory.create(eventBus, eosManager, exceptionLogger, iLocalStorage, configManager));
    this.lapsedUserManager = DoubleCheck.provider(LapsedUserManager_Factory.create(configManager));
    this.meldelixAppId = Words2AppDxModule_ProvidesMeldelixAppIdFactory.create(builder.words2AppDxModule);
    this.snid = Words2AppDxModule_ProvidesGWFSnidFactory.create(builder.words2AppDxModule);
    // The log provider is built from the uncached id and snid together with dapiBaseUrl and the
    // converter factory, not the OkHttp client.
    this.wfLogProvider = DoubleCheck.provider(WFLogProvider_Factory.create(MembersInjectors.<WFLogProvider>noOp(), meldelixAppId, snid, dapiBaseUrl, serviceConverterFactory));
    this.logProvider = (Provider) wfLogProvider;
    this.performanceMetricsManager = DoubleCheck.provider(Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory.create(builder.words2AppDxModule));
    this.zoomHostName = ZoomDxModule_ProvideZoomHostNameFactory.create(builder.zoomDxModule);
    this.zoomPortNumber = ZoomDxModule_ProvideZoomPortNumberFactory.create(builder.zoomDxModule);
    // Uncached session factory built from the zoom host, port, logger and serializer. The cached
    // zoom controller holds the one that reaches it.
    this.zoomClientSessionFactory = ZoomClientSessionFactory_Factory.create(zoomHostName, zoomPortNumber, exceptionLogger, serializer);
    this.zoomRelay = DoubleCheck.provider(ZoomDxModule_ProvideZoomRelayFactory.create(builder.zoomDxModule));
    // Cached listener built from the Words2 application and the logger. The zoom controller
    // receives it.
    this.activityLifecycleListener = DoubleCheck.provider(ActivityLifecycleListener_Factory.create(words2Application, exceptionLogger));
    // Needs the session factory, relay and lifecycle listener, all assigned in the lines above.
    this.words2ZoomController = DoubleCheck.provider(Words2ZoomController_Factory.create(zoomClientSessionFactory, zoomRelay, activityLifecycleListener));
    this.clientId = DoubleCheck.provider(Words2AppDxModule_ProvideClientIdFactory.create(builder.words2AppDxModule));
    // Uncached conversation provider built on dapiBaseUrl, clientId and the serializer.
    this.zConversationProvider = ZConversationProvider_Factory.create(MembersInjectors.<ZConversationProvider>noOp(), dapiBaseUrl, clientId, serializer);
    // Takes the concrete w2BuzzStatsProvider, which is the same uncached provider the HTTP remote
    // service reaches as buzzStatsProvider.
    this.words2ZLMCHttpRemoteService = DoubleCheck.provider(Words2ZLMCHttpRemoteService_Factory.create(MembersInjectors.<Words2ZLMCHttpRemoteService>noOp(), zConversationProvider, w2BuzzStatsProvider));
    // Needs the game center, zoom controller and ZLMC remote service, so it must come after all
    // three.
    this.words2ConversationCenter = DoubleCheck.provider(Words2ConversationCenter_Factory.create(MembersInjectors.<Words2ConversationCenter>noOp(), exceptionLogger, iNotificationManager, iFeatureManager, eventBus, words2UserCenter, words2GameCenter, applicationName, iLocalStorage, words2Application, activityManager, words2ZoomController, words2ZLMCHttpRemoteService));
    this.iConversationCenter = (Provider) words2ConversationCenter;
    // Not cached, so each injection into Words2Application asks the factory for a game data
    // factory again.
    this.words2GameDataFactory = Words2GameDataFactory_Factory.create(exceptionLogger, serverTimeProvider, iLocalStorage, iConversationCenter, iUserCenter, iGameCenter, context);
    this.wfEconomyProvider = DoubleCheck.provider(WFEconomyProvider_Factory.create(MembersInjectors.<WFEconomyProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    // Economy preferences are cached, but the storage factory on the next line reads them on each
    // of its own get() calls.
    this.economySharedPrefs = DoubleCheck.provider(EconomyDxModule_ProvideSharedPreferencsFactory.create(builder.economyDxModule));
    this.economyStorageProvider = EconomyStorage_Factory.create(economySharedPrefs);
    // ProductMapper_Factory.create() is used inline as the package mapper's only dependency.
    this.packageMapper = PackageMapper_Factory.create(ProductMapper_Factory.create());
    // The cached economy repository joins the WF economy provider, the storage provider and the
    // package mapper.
    this.economyRepository = DoubleCheck.provider(EconomyRepository_Factory.create(wfEconomyProvider, economyStorageProvider, packageMapper));
    this.wfEconomyGooglePlayProvider = DoubleCheck.provider(WFEconomyGooglePlayProvider_Factory.create(context));
    this.wfEconomyGooglePlayPurchaseProvider = DoubleCheck.provider(WFEconomyGooglePlayPurchaseProvider_Factory.create(MembersInjectors.<WFEconomyGooglePlayPurchaseProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    // Combines the context-based purchase provider with the REST purchase provider, both cached.
    this.economyGooglePlayRepository = DoubleCheck.provider(EconomyGooglePlayRepository_Factory.create(wfEconomyGooglePlayProvider, wfEconomyGooglePlayPurchaseProvider));
    this.installTracker = DoubleCheck.provider(Words2AppDxModule_ProvideInstallTrackerFactory.create(builder.words2AppDxModule));
    // Needs the repositories above, the user center and the install tracker. It must precede
    // EconomyManager.
    this.economyGooglePlayManager = DoubleCheck.provider(EconomyGooglePlayManager_Factory.create(economyGooglePlayRepository, economyRepository, words2UserCenter, facebookManager, eventBus, exceptionLogger, installTracker));
    this.isTablet = Words2AppDxModule_IsTabletFactory.create(builder.words2AppDxModule);
    // EconomyManager takes inventory, the store flow, the user center, the uncached EOS manager
    // and isTablet. Challenges, event challenges, match of the day and daily drip all depend on it
    // later.
    this.economyManager = DoubleCheck.provider(EconomyManager_Factory.create(economyRepository, inventoryManager, economyGooglePlayManager, words2UserCenter, eosManager, eventBus, exceptionLogger, isTablet));
    // Needs popupManager and lapsedUserManager, so it follows them.
    this.w2ReactUXEOSConfig = DoubleCheck.provider(W2ReactUXEOSConfig_Factory.create(eventBus, eosManager, lapsedUserManager, popupManager, configManager));
    this.noTurnUXManager = DoubleCheck.provider(NoTurnUXManager_Factory.create(words2HttpRemoteService));
    this.reactFriendsManager = DoubleCheck.provider(ReactFriendsManager_Factory.create(lapsedUserManager, w2ReactUXEOSConfig, noTurnUXManager));
    this.utilityCenter = DoubleCheck.provider(UtilityCenter_Factory.create(MembersInjectors.<UtilityCenter>noOp(), configManager, remoteService, context));
    this.iUtilityCenter = (Provider) utilityCenter;
    // The application injector is assembled after economyManager, reactFriendsManager and
    // iUtilityCenter, since it needs all three.
    this.words2ApplicationMembersInjector = Words2Application_MembersInjector.create(inventoryManager, remoteService, iFeatureManager, facebookManager, zTrackManager, words2HttpRemoteService, audioManager, words2GameDataFactory, economyManager, reactFriendsManager, iUtilityCenter);
    this.memoryLeakMonitor = DoubleCheck.provider(Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(builder.words2AppDxModule));
    this.subscribeScheduler = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    this.observerScheduler = SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    // Not cached. Each helper that reads it, such as the ReactUX, event challenge, match of the
    // day and currency helpers, gets its own use case.
    this.taxonomyUseCase = TaxonomyUseCase_Factory.create(MembersInjectors.<TaxonomyUseCase>noOp(), words2ZTrackHelper, memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.w2ReactUXTaxonomyHelper = DoubleCheck.provider(W2ReactUXTaxonomyHelper_Factory.create(taxonomyUseCase));
    // Cached ZLMC manager built on remoteService and iFeatureManager. The launch activity injector
    // and the zlmcManager alias use it.
    this.words2ZLMCManager = DoubleCheck.provider(Words2ZLMCManager_Factory.create(MembersInjectors.<Words2ZLMCManager>noOp(), remoteService, iFeatureManager));
    // Thirteen providers are handed to the launch activity. Each injection receives the shared
    // cached instances, apart from the uncached w2ReactUXEOSConfig dependencies.
    this.launchActivityMembersInjector = Words2LaunchActivity_MembersInjector.create(w2ReactUXTaxonomyHelper, w2ReactUXEOSConfig, lapsedUserManager, eventBus, words2ConnectivityManager, words2UserCenter, words2Application, words2GameCenter, words2ZTrackHelper, words2ZLMCManager, performanceMetricsManager, facebookManager, configManager);
    this.adminPreferencesMembersInjector = AdminPreferencesActivity_MembersInjector.create(w2ReactUXEOSConfig, noTurnUXManager, configManager);
    this.isSmallTablet = Words2AppDxModule_IsSmallTabletFactory.create(builder.words2AppDxModule);
    // Gives the edit profile activity the application plus both tablet flags, which are evaluated
    // anew at each injection.
    this.newEditProfileMembersInjector = NewEditProfileFragmentActivity_MembersInjector.create(words2Application, isTablet, isSmallTablet);
    this.theirProfileMembersInjector = W2UXTheirProfileActivity_MembersInjector.create(isTablet, isSmallTablet);
    this.profileBadgesSectionMembersInjector = W2ProfileBadgesSectionViewHolder_MembersInjector.create(imageLoaderManager);
    this.storeBannerMembersInjector = StoreBannerViewHolder_MembersInjector.create(exceptionLogger, imageLoaderManager);
    this.eventViewHolderMembersInjector = EventViewHolder_MembersInjector.create(exceptionLogger, imageLoaderManager);
    // Cached chat center. The iChatCenter alias on the next line is what the chat activity
    // receives.
    this.chatCenter = DoubleCheck.provider(ChatCenter_Factory.create(MembersInjectors.<ChatCenter>noOp(), iLocalStorage, exceptionLogger, iUserCenter, remoteService, eventBus, iFeatureManager, context));
    this.iChatCenter = (Provider) chatCenter;
    this.chatActivityMembersInjector = Words2UXChatActivity_MembersInjector.create(iChatCenter);
    // Assigned here and not next to words2ZLMCManager, but still before the auth activity injector
    // below, which needs it.
    this.zlmcManager = (Provider) words2ZLMCManager;
    this.stickersManager = DoubleCheck.provider(StickersManager_Factory.create());
    this.authActivityMembersInjector = Words2AuthActivity_MembersInjector.create(iUtilityCenter, words2GameCenter, facebookManager, configManager, zlmcManager, stickersManager);
    this.addWordsActivityMembersInjector = Words2UXAddWordsActivity_MembersInjector.create(words2HttpRemoteService);
    // The auth fragment receives the vibration manager created earlier for the user preferences
    // factory, so both share one instance.
    this.authFragmentMembersInjector = Words2AuthFragment_MembersInjector.create(vibrationManager, facebookManager, configManager);
    this.dictionaryActivityMembersInjector = Words2UXDictionaryActivity_MembersInjector.create(audioManager);
    this.gameViewHolderMembersInjector = GameViewHolder_MembersInjector.create(audioManager);
    // This and the following injectors take only facebookManager. Every screen injected through
    // them gets the same cached instance.
    this.ftueFriendsListActivityMembersInjector = FTUEV3FriendsListActivity_MembersInjector.create(facebookManager);
    this.ftueFriendsListFragmentMembersInjector = FTUEV3FriendsListFragment_MembersInjector.create(facebookManager);
    this.authWidgetMembersInjector = AuthWidgetFacebookAttachButton_MembersInjector.create(facebookManager);
    this.dictionaryFragmentMembersInjector = DictionaryFragment_MembersInjector.create(facebookManager);
    this.friendsListActivityMembersInjector = W2FriendsListActivity_MembersInjector.create(facebookManager);
    this.createActivityMembersInjector = CreateActivity_MembersInjector.create(facebookManager);
    this.leaderboardActivityMembersInjector = LeaderboardActivity_MembersInjector.create(facebookManager);
    this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(facebookManager);
    this.settingsActivityMembersInjector = Words2UXSettingsActivity_MembersInjector.create(facebookManager);
    this.words2StoreManager = DoubleCheck.provider(Words2StoreManager_Factory.create());
    this.watch2EarnManager = DoubleCheck.provider(Words2Watch2EarnManager_Factory.create());
    // The store activity receives the cached store and watch-to-earn managers created on the two
    // lines above.
    this.storeActivityMembersInjector = Words2StoreActivity_MembersInjector.create(words2StoreManager, watch2EarnManager);
    this.wfLeaderboardProvider = DoubleCheck.provider(WFLeaderboardProvider_Factory.create(MembersInjectors.<WFLeaderboardProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.leaderboardRepository = DoubleCheck.provider(LeaderboardRepository_Factory.create(wfLeaderboardProvider));
    // Uncached use case built from the leaderboard repository, an inline data mapper factory, the
    // user center and the schedulers.
    this.getLeaderboardCellDataUseCase = GetLeaderboardCellDataUseCase_Factory.create(MembersInjectors.<GetLeaderboardCellDataUseCase>noOp(), leaderboardRepository, LeaderboardDataMapper_Factory.create(), words2UserCenter, memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.leaderboardManager = DoubleCheck.provider(LeaderboardManager_Factory.create(getLeaderboardCellDataUseCase, leaderboardRepository, words2UserCenter, eventBus));
    // Takes the concrete zNetworkAccountProvider, which is uncached, so the repository gets an
    // instance separate from the one in the remote service.
    this.w2ContactsRepository = DoubleCheck.provider(W2ContactsRepository_Factory.create(zNetworkAccountProvider));
    this.w2ContactsManager = DoubleCheck.provider(W2ContactsManager_Factory.create(w2ContactsRepository, facebookManager));
    this.smsInviteManager = DoubleCheck.provider(SmsInviteManager_Factory.create(eventBus, eosManager, words2UserCenter, isTablet, w2ContactsManager, context, words2ZTrackHelper));
    // Referrals need inventory, the SMS invite manager, the user center, the remote service and
    // the concrete notification manager. It follows all of them.
    this.w2ReferralsManager = DoubleCheck.provider(W2ReferralsManager_Factory.create(inventoryManager, inventoryRepository, smsInviteManager, words2UserCenter, words2HttpRemoteService, notificationManager, words2Application, eventBus, exceptionLogger));
    this.w2ReferralsSenderManager = DoubleCheck.provider(W2ReferralsSenderManager_Factory.create(w2ReferralsManager));
    this.afterTurnLapserManager = DoubleCheck.provider(W2AfterTurnLapserManager_Factory.create(words2Application, words2UserCenter, words2GameCenter, eventBus, words2ZTrackHelper, eosManager));
    this.lapserInviteManager = DoubleCheck.provider(W2LapserInviteManager_Factory.create(words2Application, words2UserCenter, eventBus, words2ZTrackHelper, eosManager, facebookManager));
    this.wfChallengeProvider = DoubleCheck.provider(WFChallengeProvider_Factory.create(MembersInjectors.<WFChallengeProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.challengeProvider = (Provider) wfChallengeProvider;
    // The challenge module's own Gson is cached separately from badgeGson and gson.
    this.challengeGson = DoubleCheck.provider(ChallengeDxModule_ProvideGsonFactory.create(builder.challengeDxModule));
    this.badgeSharedPrefs = DoubleCheck.provider(BadgeDxModule_ProvideBadgeSharedPreferencesFactory.create(builder.badgeDxModule));
    this.badgeDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeDatabaseStorageFactory.create(builder.badgeDxModule, iLocalStorage));
    this.badgeUserDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory.create(builder.badgeDxModule, iLocalStorage));
    this.badgeMetaDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory.create(builder.badgeDxModule, iLocalStorage));
    // Badge storage combines the badge preferences and the three badge database storages, all
    // built on the shared iLocalStorage.
    this.badgeStorageService = DoubleCheck.provider(BadgeStorageService_Factory.create(badgeSharedPrefs, badgeDatabaseStorage, badgeUserDataDatabaseStorage, badgeMetaDataDatabaseStorage));
    this.wfBadgeProvider = DoubleCheck.provider(WFBadgeProvider_Factory.create(MembersInjectors.<WFBadgeProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    this.badgeGson = DoubleCheck.provider(BadgeDxModule_ProvideGsonFactory.create(builder.badgeDxModule));
    // BadgeRepository must exist before ChallengeSerializer and ChallengeRepository, which both
    // take it. That is why the badge block sits inside the challenge block.
    this.badgeRepository = DoubleCheck.provider(BadgeRepository_Factory.create(badgeStorageService, wfBadgeProvider, eventBus, badgeGson, serverTimeProvider));
    // Built from challengeGson and badgeRepository, so both must already be assigned.
    this.challengeSerializer = DoubleCheck.provider(ChallengeSerializer_Factory.create(challengeGson, badgeRepository));
    this.challengeSharedPrefs = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeSharedPreferencesFactory.create(builder.challengeDxModule));
    this.challengeDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeDatabaseStorageFactory.create(builder.challengeDxModule, iLocalStorage));
    this.challengeGoalDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory.create(builder.challengeDxModule, iLocalStorage));
    this.challengeRewardDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory.create(builder.challengeDxModule, iLocalStorage));
    // Challenge storage combines the challenge preferences with the challenge, goal and reward
    // database storages.
    this.challengeStorageService = DoubleCheck.provider(ChallengeStorageService_Factory.create(challengeSharedPrefs, challengeDatabaseStorage, challengeGoalDatabaseStorage, challengeRewardDatabaseStorage));
    this.appSku = DoubleCheck.provider(Words2AppDxModule_ProvideAppSkuFactory.create(builder.words2AppDxModule));
    // The client string is derived from gameName and appSku, so appSku is assigned on the line
    // before.
    this.clientString = DoubleCheck.provider(Words2AppDxModule_ProvideClientStringFactory.create(builder.words2AppDxModule, gameName, appSku));
    this.versionCode = DoubleCheck.provider(Words2AppDxModule_ProvideVersionCodeFactory.create(builder.words2AppDxModule));
    // ChallengeRepository takes nine providers, including the client string and version code built
    // just above.
    this.challengeRepository = DoubleCheck.provider(ChallengeRepository_Factory.create(challengeProvider, challengeSerializer, challengeStorageService, clientString, versionCode, eventBus, badgeRepository, serverTimeProvider, exceptionLogger));
    // Needs the zoom controller, economy and inventory managers and the user center, all of which
    // are created earlier.
    this.challengeManager = DoubleCheck.provider(ChallengeManager_Factory.create(challengeRepository, eventBus, words2ZTrackHelper, words2ZoomController, iFeatureManager, economyManager, inventoryManager, words2UserCenter, serverTimeProvider));
    this.shouldShowAds = Words2AppDxModule_ShouldShowAdsFactory.create(builder.words2AppDxModule);
    // The weekly challenge manager is built on challengeManager and shouldShowAds. W2BadgeManager
    // depends on it later.
    this.weeklyChallengeManager = DoubleCheck.provider(WeeklyChallengeManager_Factory.create(words2Application, challengeManager, eosManager, eventBus, words2ZTrackHelper, words2UserCenter, economyManager, shouldShowAds));
    this.gameMigrator = DoubleCheck.provider(GameMigrator_Factory.create(words2GameCenter));
    this.economyStartupProcessor = DoubleCheck.provider(EconomyStartupProcessor_Factory.create());
    // Words2EconomyManager is built from the game migrator, store manager and startup processor on
    // the preceding lines. It feeds EventChallengeManager and EconomyInitializer.
    this.words2EconomyManager = DoubleCheck.provider(Words2EconomyManager_Factory.create(gameMigrator, words2StoreManager, economyStartupProcessor));
    this.eventChallengeConfig = DoubleCheck.provider(EventChallengeConfig_Factory.create(words2Application, eosManager));
    // Uncached navigator factory built from gameName, appSku, versionCode, the facebook manager
    // and zLiveSso.
    this.eventChallengeWebViewNavigatorFactory = EventChallengeWebViewNavigatorFactory_Factory.create(gameName, appSku, versionCode, facebookManager, zLiveSso);
    this.eventRewardDialogFactory = EventRewardDialogFactory_Factory.create(words2Application, words2UserCenter, exceptionLogger);
    this.eventRewardDialogNavigatorFactory = EventRewardDialogNavigatorFactory_Factory.create(eventRewardDialogFactory);
    this.eventChallengeTaxonomyHelper = EventChallengeTaxonomyHelper_Factory.create(taxonomyUseCase);
    // EventChallengeManager takes fifteen providers. The navigator, reward dialog and taxonomy
    // helpers are assigned on the lines just above for this reason.
    this.eventChallengeManager = DoubleCheck.provider(EventChallengeManager_Factory.create(words2Application, challengeRepository, words2ZoomController, economyManager, words2EconomyManager, eventChallengeConfig, imageLoaderManager, exceptionLogger, eventChallengeWebViewNavigatorFactory, eventRewardDialogNavigatorFactory, challengeManager, eventBus, eventChallengeTaxonomyHelper, popupManager, words2UserCenter));
    this.matchOfTheDayEosConfig = DoubleCheck.provider(MatchOfTheDayEOSConfig_Factory.create(words2Application, economyManager, eosManager));
    this.fabEosConfig = DoubleCheck.provider(FABEOSConfig_Factory.create(eventBus));
    // The featured user manager combines the match of the day and FAB configs with the ZLMC remote
    // service. Discover and match of the day both take it.
    this.featuredUserManager = DoubleCheck.provider(FeaturedUserManager_Factory.create(matchOfTheDayEosConfig, fabEosConfig, words2ZLMCHttpRemoteService));
    // DiscoverManager takes twelve providers, ending with featuredUserManager. It must precede
    // MatchOfTheDayManager.
    this.discoverManager = DoubleCheck.provider(DiscoverManager_Factory.create(context, eventBus, eosManager, words2UserCenter, isTablet, serverTimeProvider, blockUsersManager, words2ZTrackHelper, words2HttpRemoteService, words2ZLMCHttpRemoteService, words2GameCenter, featuredUserManager));
    this.matchOfTheDayTaxonomyHelper = DoubleCheck.provider(MatchOfTheDayTaxonomyHelper_Factory.create(taxonomyUseCase));
    // Uncached storage built on the Words2 application. The cached repository on the next line
    // keeps one.
    this.matchOfTheDayStorage = MatchOfTheDayStorage_Factory.create(words2Application);
    this.matchOfTheDayRepository = DoubleCheck.provider(MatchOfTheDayRepository_Factory.create(words2Application, matchOfTheDayStorage));
    // Match of the day joins discover, the featured user manager, its EOS config, its taxonomy
    // helper, the game center and the repository.
    this.matchOfTheDayManager = DoubleCheck.provider(MatchOfTheDayManager_Factory.create(words2Application, exceptionLogger, facebookManager, words2ConnectivityManager, discoverManager, featuredUserManager, eventBus, matchOfTheDayEosConfig, matchOfTheDayTaxonomyHelper, words2GameCenter, matchOfTheDayRepository));
    // Needs weeklyChallengeManager and badgeRepository, so it comes late in the sequence.
    this.w2BadgeManager = DoubleCheck.provider(W2BadgeManager_Factory.create(badgeRepository, eosManager, eventBus, weeklyChallengeManager, words2UserCenter, words2Application, isTablet));
    this.createGameHeatTestManager = DoubleCheck.provider(CreateGameHeatTestManager_Factory.create(eosManager));
    this.wfXPromoProvider = DoubleCheck.provider(WFXPromoProvider_Factory.create(MembersInjectors.<WFXPromoProvider>noOp(), okHttpClient, gameType, baseUrl, serviceConverterFactory));
    // The XPromo storage service and EOS config are uncached. The cached repository and manager
    // below hold the instances they first receive.
    this.xPromoStorageService = XPromoStorageService_Factory.create(wfApplication, exceptionLogger);
    this.xPromoRepository = DoubleCheck.provider(XPromoRepository_Factory.create(wfXPromoProvider, xPromoStorageService, iUserCenter, exceptionLogger));
    this.xPromoEosConfig = XPromoEOSConfig_Factory.create(words2Application, eventBus);
    this.xPromoManager = DoubleCheck.provider(XPromoManager_Factory.create(words2Application, xPromoRepository, words2ZTrackHelper, eventBus, popupManager, xPromoEosConfig, exceptionLogger, shouldShowAds));
    // Module-provided preferences, cached. This is a separate binding from
    // words2UserPreferencesFactory.
    this.words2UserPreferences = DoubleCheck.provider(Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(builder.words2AppDxModule));
    this.rateMeEosConfig = RateMeEOSConfig_Factory.create(eosManager);
    this.versionName = DoubleCheck.provider(Words2AppDxModule_ProvideVersionNameFactory.create(builder.words2AppDxModule));
    // RateMeManager needs popup, preferences, its EOS config, the lapsed user manager, the
    // application, connectivity and versionName.
    this.rateMeManager = DoubleCheck.provider(RateMeManager_Factory.create(popupManager, words2UserPreferences, rateMeEosConfig, lapsedUserManager, words2Application, words2ConnectivityManager, versionName));
    this.application = DoubleCheck.provider(Words2AppDxModule_ProvidesApplicationFactory.create(builder.words2AppDxModule));
    this.permissionsManager = DoubleCheck.provider(PermissionsManager_Factory.create(application, zTrackManager));
    this.userStatsManager = DoubleCheck.provider(UserStatsManager_Factory.create(context, words2UserCenter, exceptionLogger, iWords2RemoteService));
    this.commsChannelManager = DoubleCheck.provider(CommsChannelManager_Factory.create(words2UserCenter, eventBus, exceptionLogger, words2Application, serverTimeProvider, isTablet, configManager));
    this.multiFriendSelectorManager = DoubleCheck.provider(MultiFriendSelectorManager_Factory.create(words2UserCenter, exceptionLogger, facebookManager));
    this.tosManager = DoubleCheck.provider(TosManager_Factory.create(words2HttpRemoteService));
    // The GCM, ADM and legacy C2DM managers each take a no-op injector and context. GCM also takes
    // the concrete notification manager.
    this.gcmManager = DoubleCheck.provider(GcmManager_Factory.create(MembersInjectors.<GcmManager>noOp(), context, notificationManager));
    this.entryNotifManager = DoubleCheck.provider(EntryNotifManager_Factory.create(configManager));
    this.migrationManager = DoubleCheck.provider(MigrationManager_Factory.create(zTrackManager));
    this.words2IapManager = DoubleCheck.provider(Words2IAPManager_Factory.create(words2StoreManager));
    this.economyInitializer = DoubleCheck.provider(EconomyInitializer_Factory.create(words2EconomyManager));
    this.admManager = DoubleCheck.provider(AdmManager_Factory.create(MembersInjectors.<AdmManager>noOp(), context));
    this.legacyC2dmManager = DoubleCheck.provider(LegacyC2dmManager_Factory.create(MembersInjectors.<LegacyC2dmManager>noOp(), context));
    // The app tracking, auth session, house ads and ZADE ad managers take no dependencies. They
    // are cached only so that each has a single instance.
    this.appTrackingManager = DoubleCheck.provider(AppTrackingManager_Factory.create());
    this.words2AdsPrestitialManager = DoubleCheck.provider(Words2AdsPrestitialManager_Factory.create(popupManager));
    this.authSessionManager = DoubleCheck.provider(AuthSessionManager_Factory.create());
    this.words2HouseAdsManager = DoubleCheck.provider(Words2HouseAdsManager_Factory.create());
    // Not cached. provideEndOfGameZoomListener asks the factory each time it is called.
    this.endOfGameZoomListener = EndOfGameZoomListener_Factory.create(words2ZoomController, economyManager, inventoryManager, eventBus);
    this.zadeAdManager = DoubleCheck.provider(ZADEAdManager_Factory.create());
    this.currencyTaxonomyHelper = CurrencyTaxonomyHelper_Factory.create(taxonomyUseCase);
    // Daily drip takes ten providers across economy, inventory, user, event bus, currency
    // taxonomy, config and logging. It is one of the last managers wired.
    this.dailyDripManager = DoubleCheck.provider(DailyDripManager_Factory.create(context, economyRepository, economyManager, inventoryRepository, inventoryManager, iUserCenter, eventBus, currencyTaxonomyHelper, configManager, exceptionLogger));
    this.spacerPresenterFactory = Words2AppDxModule_ProvideSpacerFactoryFactory.create(builder.words2AppDxModule);
    this.profilesController = DoubleCheck.provider(Words2AppDxModule_ProvideProfilesControllerFactory.create(builder.words2AppDxModule));
    // Last assignment. The app-module Gson has no consumers inside initialize and is reached only
    // through getGsonProvider.
    this.gson = DoubleCheck.provider(Words2AppDxModule_ProvideGsonFactory.create(builder.words2AppDxModule));
  }

  /**
   * Example: the first call finds no cached object, builds DefaultFacebookManager and, through it,
   * the event bus. A second call returns that same object without touching either factory.
   */
  @Override
  public FacebookManager provideFacebookManager() {
    // Same instance that every injector taking facebookManager received.
    return facebookManager.get();
  }

  @Override
  public INotificationManager provideNotificationManager() {
    // Reads through the interface alias, which gives the same cached object as the concrete
    // notificationManager field.
    return iNotificationManager.get();
  }

  @Override
  public ConfigManager provideConfigManager() {
    return configManager.get();
  }

  @Override
  public AudioManager provideAudioManager() {
    return audioManager.get();
  }

  @Override
  public EventBus provideEventBus() {
    return eventBus.get();
  }

  @Override
  public TaskManager provideTaskManager() {
    // Lazily builds the task manager on first use and caches it. No other binding in this class
    // depends on it.
    return taskManager.get();
  }

  /**
   * Writes the config manager, the user and game centers and the sync manager into a SyncService
   * that was created elsewhere. The service must be injected before it uses those fields.
   */
  @Override
  public void inject(SyncService service) {
    syncServiceMembersInjector.injectMembers(service);
  }

  @Override
  public SyncServiceManager provideSyncServiceManager() {
    return syncServiceManager.get();
  }

  @Override
  public BlockUsersManager provideBlockUsersManager() {
    return blockUsersManager.get();
  }

  /**
   * eosManager has no DoubleCheck, so two calls here make two get() calls on EOSManager_Factory.
   */
  @Override
  public EOSManager provideEOSManager() {
    return eosManager.get();
  }

  @Override
  public PopupManager providePopUpManager() {
    return popupManager.get();
  }

  @Override
  public LapsedUserManager provideLapsedUserManager() {
    return lapsedUserManager.get();
  }

  @Override
  public LogProvider provideLogProvider() {
    // Returns the WF log provider through its interface. It is cached, so callers share one.
    return logProvider.get();
  }

  @Override
  public IFeatureManager provideFeatureManager() {
    return iFeatureManager.get();
  }

  @Override
  public ZTrackManager provideZTrackManager() {
    return zTrackManager.get();
  }

  @Override
  public WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
    return performanceMetricsManager.get();
  }

  @Override
  public void inject(Words2Application application) {
    // Fills the fields of an existing application object. Cached dependencies arrive as shared
    // instances, and words2GameDataFactory is asked for anew on each call.
    words2ApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(Words2LaunchActivity activity) {
    // The launch activity receives thirteen dependencies, among them the user and game centers and
    // the ZLMC manager.
    launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AdminPreferencesActivity activity) {
    adminPreferencesMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewEditProfileFragmentActivity activity) {
    newEditProfileMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(W2UXTheirProfileActivity activity) {
    theirProfileMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(W2ProfileBadgesSectionViewHolder viewHolder) {
    profileBadgesSectionMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(StoreBannerViewHolder viewHolder) {
    storeBannerMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(EventViewHolder viewHolder) {
    eventViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(Words2UXChatActivity activity) {
    // The chat activity receives only the chat center, through its interface alias.
    chatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Words2AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Words2UXAddWordsActivity activity) {
    addWordsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Words2AuthFragment fragment) {
    authFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Words2UXDictionaryActivity activity) {
    dictionaryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameViewHolder viewHolder) {
    gameViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(FTUEV3FriendsListActivity activity) {
    ftueFriendsListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTUEV3FriendsListFragment fragment) {
    ftueFriendsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton) {
    authWidgetMembersInjector.injectMembers(authWidgetFacebookAttachButton);
  }

  @Override
  public void inject(DictionaryFragment fragment) {
    dictionaryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(W2FriendsListActivity activity) {
    friendsListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateActivity activity) {
    createActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LeaderboardActivity activity) {
    leaderboardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    profileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Words2UXSettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Words2StoreActivity activity) {
    // The store activity receives the cached store and watch-to-earn managers.
    storeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public LeaderboardManager provideLeaderboardManager() {
    // The first call builds the leaderboard chain: provider, repository, use case and manager.
    // Later calls return the cached manager.
    return leaderboardManager.get();
  }

  @Override
  public W2ContactsManager provideW2ContactsManager() {
    return w2ContactsManager.get();
  }

  @Override
  public W2ReferralsManager provideReferralsManager() {
    return w2ReferralsManager.get();
  }

  @Override
  public W2ReferralsSenderManager provideReferralsSenderManager() {
    return w2ReferralsSenderManager.get();
  }

  @Override
  public W2AfterTurnLapserManager provideAfterTurnLapserManager() {
    return afterTurnLapserManager.get();
  }

  @Override
  public W2LapserInviteManager provideLapserInviteManager() {
    return lapserInviteManager.get();
  }

  @Override
  public WeeklyChallengeManager provideWeeklyChallengeManager() {
    return weeklyChallengeManager.get();
  }

  @Override
  public EventChallengeManager provideEventChallengeManager() {
    return eventChallengeManager.get();
  }

  @Override
  public ChallengeManager provideChallengeManager() {
    return challengeManager.get();
  }

  @Override
  public MatchOfTheDayManager provideMatchOfTheDayManager() {
    return matchOfTheDayManager.get();
  }

  @Override
  public ChallengeRepository provideChallengeRepository() {
    return challengeRepository.get();
  }

  @Override
  public W2BadgeManager provideBadgeManager() {
    return w2BadgeManager.get();
  }

  @Override
  public InventoryManager provideInventoryManager() {
    return inventoryManager.get();
  }

  @Override
  public CreateGameHeatTestManager provideCreateGameHeatTestManager() {
    return createGameHeatTestManager.get();
  }

  @Override
  public ServerTimeProvider provideServerTime() {
    // Returns the shared server time provider that the serializer, repositories and managers also
    // use.
    return serverTimeProvider.get();
  }

  @Override
  public EconomyManager provideEconomyManager() {
    return economyManager.get();
  }

  @Override
  public XPromoManager provideXPromoManager() {
    return xPromoManager.get();
  }

  @Override
  public XPromoRepository provideXPromoRepository() {
    return xPromoRepository.get();
  }

  @Override
  public RateMeManager provideRateMeManager() {
    return rateMeManager.get();
  }

  @Override
  public PermissionsManager providePermissionManager() {
    return permissionsManager.get();
  }

  @Override
  public ILocalStorage provideLocalStorage() {
    // Returns the cached iLocalStorage, not the inner localStorage field the module wraps.
    return iLocalStorage.get();
  }

  @Override
  public Words2UserCenter provideUserCenter() {
    // Returns the concrete user center. The iUserCenter alias elsewhere yields the same object.
    return words2UserCenter.get();
  }

  @Override
  public Words2GameCenter provideGameCenter() {
    return words2GameCenter.get();
  }

  @Override
  public IWords2RemoteService provideRemoteService() {
    // Returns the HTTP remote service under the Words2 interface. It is the same object as
    // remoteService.
    return iWords2RemoteService.get();
  }

  @Override
  public FastModeManager provideFastModeManager() {
    return fastModeManager.get();
  }

  @Override
  public AppIconBadgeManager provideAppIconBadgeManager() {
    return appIconBadgeManager.get();
  }

  @Override
  public String provideApplicationName() {
    // Returns the cached application name, so every call gives the same string instance.
    return applicationName.get();
  }

  @Override
  public BrandedSoloPlayManager provideBrandedSoloPlayManager() {
    return brandedSoloPlayManager.get();
  }

  @Override
  public ImageLoaderManager provideImageLoaderManager() {
    return imageLoaderManager.get();
  }

  @Override
  public Words2ZTrackHelper provideWords2ZTrackHelper() {
    return words2ZTrackHelper.get();
  }

  @Override
  public UserStatsManager provideUserStatsManager() {
    return userStatsManager.get();
  }

  @Override
  public Words2ConnectivityManager provideWords2ConnectivityManager() {
    return words2ConnectivityManager.get();
  }

  @Override
  public Words2ConversationCenter provideConversationCenter() {
    return words2ConversationCenter.get();
  }

  @Override
  public Words2ZoomController provideWords2ZoomController() {
    return words2ZoomController.get();
  }

  @Override
  public Words2ZLMCHttpRemoteService provideWords2ZLMCRemoteService() {
    return words2ZLMCHttpRemoteService.get();
  }

  @Override
  public CommsChannelManager provideCommsChannelManager() {
    return commsChannelManager.get();
  }

  @Override
  public DiscoverManager provideDiscoverManager() {
    return discoverManager.get();
  }

  @Override
  public MultiFriendSelectorManager provideMultiFriendSelectorManager() {
    return multiFriendSelectorManager.get();
  }

  @Override
  public Words2EconomyManager provideWords2EconomyManager() {
    return words2EconomyManager.get();
  }

  @Override
  public TosManager provideTosManager() {
    return tosManager.get();
  }

  @Override
  public NoTurnUXManager provideNoTurnUxManager() {
    return noTurnUXManager.get();
  }

  @Override
  public ActivityLifecycleListener provideActivityLifecycleListener() {
    // Returns the cached lifecycle listener that the zoom controller also holds.
    return activityLifecycleListener.get();
  }

  @Override
  public GcmManager provideGcmManager() {
    return gcmManager.get();
  }

  @Override
  public EntryNotifManager provideEntryNotifManager() {
    return entryNotifManager.get();
  }

  @Override
  public MigrationManager provideMigrationManager() {
    return migrationManager.get();
  }

  @Override
  public Words2IAPManager provideWords2IAPManager() {
    return words2IapManager.get();
  }

  @Override
  public EconomyInitializer provideEconomyInitializer() {
    // The first call builds the initializer and, through Words2EconomyManager, the game migrator
    // and the game center if they are not yet cached.
    return economyInitializer.get();
  }

  @Override
  public Words2StoreManager provideWords2StoreManager() {
    return words2StoreManager.get();
  }

  @Override
  public StickersManager provideStickersManager() {
    return stickersManager.get();
  }

  @Override
  public Words2Watch2EarnManager provideWordsWatch2EarnManager() {
    return watch2EarnManager.get();
  }

  @Override
  public AdmManager provideAdmManager() {
    return admManager.get();
  }

  @Override
  public LegacyC2dmManager provideLegacyC2dmManager() {
    return legacyC2dmManager.get();
  }

  @Override
  public AppTrackingManager provideAppTrackingManager() {
    return appTrackingManager.get();
  }

  @Override
  public Words2AdsPrestitialManager provideWords2AdsPrestitialManager() {
    return words2AdsPrestitialManager.get();
  }

  @Override
  public AuthSessionManager provideAuthSessionManager() {
    return authSessionManager.get();
  }

  @Override
  public Words2HouseAdsManager getWords2HouseAdsManager() {
    return words2HouseAdsManager.get();
  }

  @Override
  public IChatCenter provideChatCenter() {
    return iChatCenter.get();
  }

  @Override
  public EndOfGameZoomListener provideEndOfGameZoomListener() {
    // Not cached, so each call asks the factory for an EndOfGameZoomListener.
    return endOfGameZoomListener.get();
  }

  @Override
  public ZADEAdManager provideZADEAdManager() {
    return zadeAdManager.get();
  }

  @Override
  public DailyDripManager provideDailyDripManager() {
    return dailyDripManager.get();
  }

  @Override
  public LeaderboardFragmentDxComponent newLeaderboardActivityComponent(LeaderboardDxModule leaderboardDxModule) {
    // Each call creates a new child component that receives this component and the given module.
    // Cached objects in this component stay shared across all such children.
    return new LeaderboardFragmentDxComponentImpl(this, leaderboardDxModule, (byte) 0);
  }

  @Override
  public SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule settingsDxModule) {
    return new SettingsFragmentDxComponentImpl(this, settingsDxModule, (byte) 0);
  }

  @Override
  public GameListViewDxComponent newGameListViewComponent(GameListViewDxModule gameListViewDxModule) {
    return new GameListViewDxComponentImpl(this, gameListViewDxModule, (byte) 0);
  }

  @Override
  public W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(W2CreateGameFragmentDxModule w2CreateGameFragmentDxModule) {
    return new W2CreateGameFragmentDxComponentImpl(this, w2CreateGameFragmentDxModule, (byte) 0);
  }

  @Override
  public FriendsListDxComponent newFriendsListDxComponent(FriendsListDxModule friendsListDxModule) {
    return new FriendsListDxComponentImpl(this, friendsListDxModule, (byte) 0);
  }

  @Override
  public ProfileViewDxComponent newProfileFragmentComponent(ProfileViewDxModule profileViewDxModule) {
    return new ProfileViewDxComponentImpl(this, profileViewDxModule, (byte) 0);
  }

  @Override
  public W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsDxModule w2ReferralsDxModule) {
    return new W2ReferralsViewDxComponentImpl(this, w2ReferralsDxModule, (byte) 0);
  }

  @Override
  public EditProfileDxComponent newEditProfileDxComponent(EditProfileDxModule editProfileDxModule) {
    return new EditProfileDxComponentImpl(this, editProfileDxModule, (byte) 0);
  }

  @Override
  public BadgeCaseDxComponent newBadgeCaseDxComponent(BadgeCaseDxModule badgeCaseDxModule) {
    return new BadgeCaseDxComponentImpl(this, badgeCaseDxModule, (byte) 0);
  }

  @Override
  public TheirProfileDxComponent newTheirProfileDxComponent(TheirProfileDxModule theirProfileDxModule) {
    return new TheirProfileDxComponentImpl(this, theirProfileDxModule, (byte) 0);
  }

  @Override
  public TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule theirProfileViewDxModule) {
    return new TheirProfileViewDxComponentImpl(this, theirProfileViewDxModule, (byte) 0);
  }

  @Override
  public SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule settingsLanguageDxModule) {
    return new SettingsLanguageDxComponentImpl(this, settingsLanguageDxModule, (byte) 0);
  }

  @Override
  public StoreDxComponent newStoreDxComponent(W2StoreDxModule w2StoreDxModule) {
    return new StoreDxComponentImpl(this, w2StoreDxModule, (byte) 0);
  }

  @Override
  public CoinBalanceDxComponent newCoinBalanceDxComponent() {
    // Only this child component takes no module argument. It receives this component alone.
    return new CoinBalanceDxComponentImpl(this, (byte) 0);
  }

  @Override
  public SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(SectionEntryYourProfileDxModule sectionEntryYourProfileDxModule) {
    return new SectionEntryYourProfileDxComponentImpl(this, sectionEntryYourProfileDxModule, (byte) 0);
  }

  @Override
  public PurchaseFlowDxComponent newPurchaseFlowDxComponent(PurchaseFlowDxModule purchaseFlowDxModule) {
    return new PurchaseFlowDxComponentImpl(this, purchaseFlowDxModule, (byte) 0);
  }

  @Override
  public W2ProtocolDxComponent newW2ProtocolDxComponent(W2ProtocolDxModule w2ProtocolDxModule) {
    return new W2ProtocolDxComponentImpl(this, w2ProtocolDxModule, (byte) 0);
  }

  @Override
  public ChatDxComponent newChatDxComponent(ChatDxModule chatDxModule) {
    // Like the other factory methods, this passes (byte) 0 to reach the child component's
    // package-level constructor.
    return new ChatDxComponentImpl(this, chatDxModule, (byte) 0);
  }
}
