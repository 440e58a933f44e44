/*
 * Fills in 43 dependency fields of a Words2UXActivity for Dagger, through the
 * dagger.MembersInjector interface. A caller builds one injector with create or the constructor,
 * handing it one javax.inject.Provider per dependency. The injector only keeps those providers
 * until injectMembers is called. injectMembers then asks every provider for a value in a fixed
 * order and passes each value to a matching static inject method, which writes a single field of
 * the activity. The providers are the only state held, so one injector can fill any number of
 * activity instances, calling each provider's get again on every call.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2UXActivity;

import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.protocol.W2ProtocolProvider;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no reference to an activity; each injectMembers call is given the instance to fill. The
 * class is final, so it cannot be subclassed.
 */
public final class Words2UXActivity_MembersInjector implements MembersInjector<Words2UXActivity> {
  /**
   * Each of the 43 Provider fields stays untouched until injectMembers runs. None is called during
   * construction, so a provider that cannot yet produce a value causes no failure until injection
   * time.
   */
  private final Provider<W2ProtocolProvider> protocolProvider;

  private final Provider<InventoryManager> inventoryManager;

  private final Provider<EconomyManager> economyManager;

  /**
   * Its value ends up in the activity field economyEosConfig, spelled with lowercase "os", not in
   * a field named economyEOSConfig.
   */
  private final Provider<EconomyEOSConfig> economyEOSConfig;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  private final Provider<LapsedUserManager> lapsedUserManager;

  /**
   * Passed through injectMPerformanceManager, whose name drops "Metrics", into the activity field
   * performanceMetricsManager.
   */
  private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  private final Provider<IChatCenter> chatCenter;

  private final Provider<IUtilityCenter> utilityCenter;

  private final Provider<NoTurnUXManager> noTurnUXManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<IFeatureManager> featureManager;

  private final Provider<AudioManager> audioManager;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ConfigManager> configManager;

  private final Provider<EntryNotifManager> entryNotifManager;

  private final Provider<ZLMCManager> zlmcManager;

  private final Provider<SyncServiceManager> syncServiceManager;

  private final Provider<StickersManager> stickersManager;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManager;

  private final Provider<W2BadgeManager> badgeManager;

  /**
   * The wildcard type argument lets a binding of EventChallengeManager with any type argument be
   * passed on, and the activity field accepts EventChallengeManager<?> as well.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManager;

  private final Provider<W2ReferralsManager> referralsManager;

  private final Provider<HelpshiftManager> helpshiftManager;

  private final Provider<W2DeepLinkManager> deepLinkManager;

  private final Provider<MigrationManager> migrationManager;

  private final Provider<NewReactManager> newReactManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<ZLogManager> zLogManager;

  /**
   * Lands in the activity field chatEosConfig, so the "V2" in this name does not appear in the
   * target field.
   */
  private final Provider<ChatV2EOSConfig> chatV2EOSConfig;

  private final Provider<GameCreateManager> gameCreateManager;

  private final Provider<SmartMatchManager> smartMatchManager;

  /**
   * Lands in the activity field gdprHelper rather than a field named after the type.
   */
  private final Provider<GdprActivityHelper> gdprActivityHelper;

  /**
   * Lands in the activity field lifecycleListener. ActivityLifecycleListener is not imported, so
   * it resolves from this class's own package.
   */
  private final Provider<ActivityLifecycleListener> activityLifecycleListener;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<GameRepository> gameRepository;

  /**
   * Named settingsManager here, but injectMSettingsManager writes it to the activity field
   * reactSettingsManager.
   */
  private final Provider<RNSettingsManager> settingsManager;

  private final Provider<EventBus> eventBus;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;

  /**
   * Written to the activity field reactNativeHelper, not to a field named rnHelper.
   */
  private final Provider<RNHelper> rnHelper;

  private final Provider<AdsManager> adsManager;

  private final Provider<W2BranchManager> branchManager;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider is only noticed
   * when injectMembers calls get on it, and the NullPointerException is thrown there.
   */
  public Words2UXActivity_MembersInjector(
      Provider<W2ProtocolProvider> protocolProvider,
      Provider<InventoryManager> inventoryManager,
      Provider<EconomyManager> economyManager,
      Provider<EconomyEOSConfig> economyEOSConfig,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IChatCenter> chatCenter,
      Provider<IUtilityCenter> utilityCenter,
      Provider<NoTurnUXManager> noTurnUXManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<IFeatureManager> featureManager,
      Provider<AudioManager> audioManager,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<StickersManager> stickersManager,
      Provider<WeeklyChallengeManager> weeklyChallengeManager,
      Provider<W2BadgeManager> badgeManager,
      Provider<EventChallengeManager<?>> eventChallengeManager,
      Provider<W2ReferralsManager> referralsManager,
      Provider<HelpshiftManager> helpshiftManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<MigrationManager> migrationManager,
      Provider<NewReactManager> newReactManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager,
      Provider<ChatV2EOSConfig> chatV2EOSConfig,
      Provider<GameCreateManager> gameCreateManager,
      Provider<SmartMatchManager> smartMatchManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<Words2UserCenter> userCenter,
      Provider<GameRepository> gameRepository,
      Provider<RNSettingsManager> settingsManager,
      Provider<EventBus> eventBus,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig,
      Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager,
      Provider<W2BranchManager> branchManager) {
    // The order of these assignments has no effect on behaviour; only the order of get calls in
    // injectMembers matters.
    this.protocolProvider = protocolProvider;
    this.inventoryManager = inventoryManager;
    this.economyManager = economyManager;
    this.economyEOSConfig = economyEOSConfig;
    this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.lapsedUserManager = lapsedUserManager;
    this.performanceMetricsManager = performanceMetricsManager;
    this.chatCenter = chatCenter;
    this.utilityCenter = utilityCenter;
    this.noTurnUXManager = noTurnUXManager;
    this.exceptionLogger = exceptionLogger;
    this.featureManager = featureManager;
    this.audioManager = audioManager;
    this.facebookManager = facebookManager;
    this.configManager = configManager;
    this.entryNotifManager = entryNotifManager;
    this.zlmcManager = zlmcManager;
    this.syncServiceManager = syncServiceManager;
    this.stickersManager = stickersManager;
    this.weeklyChallengeManager = weeklyChallengeManager;
    this.badgeManager = badgeManager;
    this.eventChallengeManager = eventChallengeManager;
    this.referralsManager = referralsManager;
    this.helpshiftManager = helpshiftManager;
    this.deepLinkManager = deepLinkManager;
    this.migrationManager = migrationManager;
    this.newReactManager = newReactManager;
    this.popupManager = popupManager;
    this.zLogManager = zLogManager;
    this.chatV2EOSConfig = chatV2EOSConfig;
    this.gameCreateManager = gameCreateManager;
    this.smartMatchManager = smartMatchManager;
    this.gdprActivityHelper = gdprActivityHelper;
    this.activityLifecycleListener = activityLifecycleListener;
    this.userCenter = userCenter;
    this.gameRepository = gameRepository;
    this.settingsManager = settingsManager;
    this.eventBus = eventBus;
    this.reactNativeEOSConfig = reactNativeEOSConfig;
    this.rnHelper = rnHelper;
    this.adsManager = adsManager;
    this.branchManager = branchManager;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor, returned as the
   * MembersInjector interface so callers depend only on injectMembers. Every Provider has a
   * different type argument, so two arguments passed in the wrong order fail to compile instead of
   * routing a dependency to the wrong field.
   */
  public static MembersInjector<Words2UXActivity> create(
      Provider<W2ProtocolProvider> protocolProvider,
      Provider<InventoryManager> inventoryManager,
      Provider<EconomyManager> economyManager,
      Provider<EconomyEOSConfig> economyEOSConfig,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IChatCenter> chatCenter,
      Provider<IUtilityCenter> utilityCenter,
      Provider<NoTurnUXManager> noTurnUXManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<IFeatureManager> featureManager,
      Provider<AudioManager> audioManager,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<StickersManager> stickersManager,
      Provider<WeeklyChallengeManager> weeklyChallengeManager,
      Provider<W2BadgeManager> badgeManager,
      Provider<EventChallengeManager<?>> eventChallengeManager,
      Provider<W2ReferralsManager> referralsManager,
      Provider<HelpshiftManager> helpshiftManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<MigrationManager> migrationManager,
      Provider<NewReactManager> newReactManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager,
      Provider<ChatV2EOSConfig> chatV2EOSConfig,
      Provider<GameCreateManager> gameCreateManager,
      Provider<SmartMatchManager> smartMatchManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<Words2UserCenter> userCenter,
      Provider<GameRepository> gameRepository,
      Provider<RNSettingsManager> settingsManager,
      Provider<EventBus> eventBus,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig,
      Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager,
      Provider<W2BranchManager> branchManager) {
    // Forwards every argument unchanged. To add a dependency, add it here, in the constructor, as
    // a field, as a get call in injectMembers and as an inject method. Otherwise the activity
    // field is never written by this class.
    return new Words2UXActivity_MembersInjector(
        protocolProvider, 
        inventoryManager, 
        economyManager, 
        economyEOSConfig, 
        matchOfTheDayEOSConfig, 
        currencyTaxonomyHelper, 
        lapsedUserManager, 
        performanceMetricsManager, 
        chatCenter, 
        utilityCenter, 
        noTurnUXManager, 
        exceptionLogger, 
        featureManager, 
        audioManager, 
        facebookManager, 
        configManager, 
        entryNotifManager, 
        zlmcManager, 
        syncServiceManager, 
        stickersManager, 
        weeklyChallengeManager, 
        badgeManager, 
        eventChallengeManager, 
        referralsManager, 
        helpshiftManager, 
        deepLinkManager, 
        migrationManager, 
        newReactManager, 
        popupManager, 
        zLogManager, 
        chatV2EOSConfig, 
        gameCreateManager, 
        smartMatchManager, 
        gdprActivityHelper, 
        activityLifecycleListener, 
        userCenter, 
        gameRepository, 
        settingsManager, 
        eventBus, 
        reactNativeEOSConfig, 
        rnHelper, 
        adsManager, 
        branchManager);
  }

  /**
   * Pulls one value from each provider and writes it into the activity, one field per line, in the
   * same order as the field declarations above. Injecting twice into the same activity calls every
   * get again and overwrites all 43 fields. A null instance throws a NullPointerException inside
   * the first inject method, after protocolProvider.get has already run but before any field is
   * written.
   */
  @Override
  public final void injectMembers(Words2UXActivity instance) {
    // Java evaluates protocolProvider.get() before entering the inject method, so each provider is
    // asked for its value just before its own field is written, not all at the start. If a later
    // get throws, fields written by earlier lines stay set and later fields keep whatever they
    // held before, because nothing is rolled back.
    injectMW2ProtocolProvider(instance, protocolProvider.get());
    injectMInventoryManager(instance, inventoryManager.get());
    injectMEconomyManager(instance, economyManager.get());
    injectMEconomyEOSConfig(instance, economyEOSConfig.get());
    injectMMatchOfTheDayEOSConfig(instance, matchOfTheDayEOSConfig.get());
    injectMCurrencyTaxonomyHelper(instance, currencyTaxonomyHelper.get());
    injectMLapsedUserManager(instance, lapsedUserManager.get());
    injectMPerformanceManager(instance, performanceMetricsManager.get());
    injectMChatCenter(instance, chatCenter.get());
    injectMUtilityCenter(instance, utilityCenter.get());
    injectMNoTurnUXManager(instance, noTurnUXManager.get());
    injectMExceptionLogger(instance, exceptionLogger.get());
    injectMFeatureManager(instance, featureManager.get());
    injectMAudioManager(instance, audioManager.get());
    injectMFacebookManager(instance, facebookManager.get());
    injectMConfigManager(instance, configManager.get());
    injectMEntryNotifManager(instance, entryNotifManager.get());
    injectMZLMCManager(instance, zlmcManager.get());
    injectMSyncServiceManager(instance, syncServiceManager.get());
    injectMStickersManager(instance, stickersManager.get());
    injectMWeeklyChallengeManager(instance, weeklyChallengeManager.get());
    injectMBadgeManager(instance, badgeManager.get());
    // The value is passed on as is. No cast is needed because the inject method's parameter is
    // also EventChallengeManager<?>.
    injectMEventChallengeManager(instance, eventChallengeManager.get());
    injectMW2ReferralsManager(instance, referralsManager.get());
    injectMHelpshiftManager(instance, helpshiftManager.get());
    injectMDeepLinkManager(instance, deepLinkManager.get());
    injectMMigrationManager(instance, migrationManager.get());
    injectMNewReactManager(instance, newReactManager.get());
    injectMPopupManager(instance, popupManager.get());
    injectMZLogManager(instance, zLogManager.get());
    injectMChatV2EOSConfig(instance, chatV2EOSConfig.get());
    injectMGameCreateManager(instance, gameCreateManager.get());
    injectMSmartMatchManager(instance, smartMatchManager.get());
    injectMGdprActivityHelper(instance, gdprActivityHelper.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListener.get());
    injectMUserCenter(instance, userCenter.get());
    injectMGameRepository(instance, gameRepository.get());
    injectMSettingsManager(instance, settingsManager.get());
    injectMEventBus(instance, eventBus.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfig.get());
    injectMRNHelper(instance, rnHelper.get());
    injectMAdsManager(instance, adsManager.get());
    // Last write of the sequence. Once this returns without an exception, every one of the 43
    // fields holds the value fetched during this call.
    injectMBranchManager(instance, branchManager.get());
  }

  /**
   * Each static inject method writes one activity field directly and does nothing else: no null
   * check and no callback to the activity. Because they are public and static, any one of them can
   * be called alone to set a single dependency without a Provider. This one writes
   * protocolProvider, although its name carries the W2 prefix.
   */
  public static void injectMW2ProtocolProvider(Words2UXActivity instance,
      W2ProtocolProvider mW2ProtocolProvider) {
    instance.protocolProvider = mW2ProtocolProvider;
  }

  public static void injectMInventoryManager(Words2UXActivity instance,
      InventoryManager mInventoryManager) {
    instance.inventoryManager = mInventoryManager;
  }

  public static void injectMEconomyManager(Words2UXActivity instance,
      EconomyManager mEconomyManager) {
    instance.economyManager = mEconomyManager;
  }

  public static void injectMEconomyEOSConfig(Words2UXActivity instance,
      EconomyEOSConfig mEconomyEOSConfig) {
    // The target field is economyEosConfig, so renaming that activity field means changing this
    // line, not the method name.
    instance.economyEosConfig = mEconomyEOSConfig;
  }

  public static void injectMMatchOfTheDayEOSConfig(Words2UXActivity instance,
      MatchOfTheDayEOSConfig mMatchOfTheDayEOSConfig) {
    instance.matchOfTheDayEosConfig = mMatchOfTheDayEOSConfig;
  }

  public static void injectMCurrencyTaxonomyHelper(Words2UXActivity instance,
      CurrencyTaxonomyHelper mCurrencyTaxonomyHelper) {
    instance.currencyTaxonomyHelper = mCurrencyTaxonomyHelper;
  }

  public static void injectMLapsedUserManager(Words2UXActivity instance,
      LapsedUserManager mLapsedUserManager) {
    instance.lapsedUserManager = mLapsedUserManager;
  }

  public static void injectMPerformanceManager(Words2UXActivity instance,
      WFPerformanceMetricsManager mPerformanceManager) {
    // The method name says PerformanceManager while the activity field it writes is
    // performanceMetricsManager, so a search by either name alone finds only one side.
    instance.performanceMetricsManager = mPerformanceManager;
  }

  public static void injectMChatCenter(Words2UXActivity instance, IChatCenter mChatCenter) {
    instance.chatCenter = mChatCenter;
  }

  public static void injectMUtilityCenter(Words2UXActivity instance, IUtilityCenter mUtilityCenter) {
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMNoTurnUXManager(Words2UXActivity instance,
      NoTurnUXManager mNoTurnUXManager) {
    // Writes noTurnUxManager, with a lowercase "x", unlike the type name NoTurnUXManager.
    instance.noTurnUxManager = mNoTurnUXManager;
  }

  public static void injectMExceptionLogger(Words2UXActivity instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMFeatureManager(Words2UXActivity instance,
      IFeatureManager mFeatureManager) {
    instance.featureManager = mFeatureManager;
  }

  public static void injectMAudioManager(Words2UXActivity instance, AudioManager mAudioManager) {
    instance.audioManager = mAudioManager;
  }

  public static void injectMFacebookManager(Words2UXActivity instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2UXActivity instance, ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMEntryNotifManager(Words2UXActivity instance,
      EntryNotifManager mEntryNotifManager) {
    instance.entryNotifManager = mEntryNotifManager;
  }

  /**
   * The field is spelled zlmcManager in lower case, while the method and type use ZLMC.
   */
  public static void injectMZLMCManager(Words2UXActivity instance, ZLMCManager mZLMCManager) {
    instance.zlmcManager = mZLMCManager;
  }

  public static void injectMSyncServiceManager(Words2UXActivity instance,
      SyncServiceManager mSyncServiceManager) {
    instance.syncServiceManager = mSyncServiceManager;
  }

  public static void injectMStickersManager(Words2UXActivity instance,
      StickersManager mStickersManager) {
    instance.stickersManager = mStickersManager;
  }

  public static void injectMWeeklyChallengeManager(Words2UXActivity instance,
      WeeklyChallengeManager mWeeklyChallengeManager) {
    instance.weeklyChallengeManager = mWeeklyChallengeManager;
  }

  public static void injectMBadgeManager(Words2UXActivity instance, W2BadgeManager mBadgeManager) {
    instance.badgeManager = mBadgeManager;
  }

  public static void injectMEventChallengeManager(Words2UXActivity instance,
      EventChallengeManager<?> mEventChallengeManager) {
    // Takes the wildcard type, so one method serves whatever type argument the bound
    // EventChallengeManager has.
    instance.eventChallengeManager = mEventChallengeManager;
  }

  public static void injectMW2ReferralsManager(Words2UXActivity instance,
      W2ReferralsManager mReferralsManager) {
    // The method name carries W2 while the activity field it writes is plain referralsManager.
    instance.referralsManager = mReferralsManager;
  }

  public static void injectMHelpshiftManager(Words2UXActivity instance,
      HelpshiftManager mHelpshiftManager) {
    instance.helpshiftManager = mHelpshiftManager;
  }

  public static void injectMDeepLinkManager(Words2UXActivity instance,
      W2DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }

  public static void injectMMigrationManager(Words2UXActivity instance,
      MigrationManager mMigrationManager) {
    instance.migrationManager = mMigrationManager;
  }

  public static void injectMNewReactManager(Words2UXActivity instance,
      NewReactManager mNewReactManager) {
    instance.newReactManager = mNewReactManager;
  }

  public static void injectMPopupManager(Words2UXActivity instance, PopupManager mPopupManager) {
    instance.popupManager = mPopupManager;
  }

  public static void injectMZLogManager(Words2UXActivity instance, ZLogManager mZLogManager) {
    instance.zLogManager = mZLogManager;
  }

  public static void injectMChatV2EOSConfig(Words2UXActivity instance,
      ChatV2EOSConfig mChatV2EOSConfig) {
    // Writes chatEosConfig, a field whose name lacks the V2 of its type ChatV2EOSConfig, so
    // searching the activity for the type name will not reach this assignment.
    instance.chatEosConfig = mChatV2EOSConfig;
  }

  public static void injectMGameCreateManager(Words2UXActivity instance,
      GameCreateManager mGameCreateManager) {
    instance.gameCreateManager = mGameCreateManager;
  }

  public static void injectMSmartMatchManager(Words2UXActivity instance,
      SmartMatchManager mSmartMatchManager) {
    instance.smartMatchManager = mSmartMatchManager;
  }

  public static void injectMGdprActivityHelper(Words2UXActivity instance,
      GdprActivityHelper mGdprActivityHelper) {
    // The field written is gdprHelper, shorter than both the method name and the type
    // GdprActivityHelper.
    instance.gdprHelper = mGdprActivityHelper;
  }

  public static void injectMActivityLifecycleListener(Words2UXActivity instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    // The field written is lifecycleListener, without the Activity prefix used in the method and
    // type names.
    instance.lifecycleListener = mActivityLifecycleListener;
  }

  public static void injectMUserCenter(Words2UXActivity instance, Words2UserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  public static void injectMGameRepository(Words2UXActivity instance,
      GameRepository mGameRepository) {
    instance.gameRepository = mGameRepository;
  }

  public static void injectMSettingsManager(Words2UXActivity instance,
      RNSettingsManager mSettingsManager) {
    // The field written is reactSettingsManager, holding an RNSettingsManager, while both the
    // method and the provider field here use the plain name settingsManager.
    instance.reactSettingsManager = mSettingsManager;
  }

  public static void injectMEventBus(Words2UXActivity instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  public static void injectMReactNativeEOSConfig(Words2UXActivity instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    // The field written is reactNativeEosConfig, with lowercase "os", unlike the type
    // ReactNativeEOSConfig.
    instance.reactNativeEosConfig = mReactNativeEOSConfig;
  }

  public static void injectMRNHelper(Words2UXActivity instance, RNHelper mRnHelper) {
    // Writes reactNativeHelper, so a search for rnHelper or RNHelper on the activity will not find
    // this field.
    instance.reactNativeHelper = mRnHelper;
  }

  public static void injectMAdsManager(Words2UXActivity instance, AdsManager mAdsManager) {
    instance.adsManager = mAdsManager;
  }

  public static void injectMBranchManager(Words2UXActivity instance,
      W2BranchManager mBranchManager) {
    // Final inject method. As with every other one, a null argument is simply stored in the field
    // without complaint.
    instance.branchManager = mBranchManager;
  }
}
