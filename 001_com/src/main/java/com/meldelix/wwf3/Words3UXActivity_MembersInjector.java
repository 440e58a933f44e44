/*
 * Performs field injection for Words3UXActivity: it holds one Provider per dependency, and
 * injectMembers pulls a value from each and writes it into the activity. The first twenty-two
 * writes go through the static helpers of Words2UXActivity_MembersInjector to fill inherited
 * fields, and then this class's own static methods fill the Words3UXActivity fields. The
 * trackHelper and rnHelper providers are each read twice, once for the base field and once for the
 * subclass field. create and the constructor take the providers in the same fixed positional
 * order.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.ActivityLifecycleListener;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.coop.ui.W3ProtocolProvider;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Words3UXActivity_MembersInjector
    implements MembersInjector<Words3UXActivity> {
  public final Provider<W2ProtocolProvider> w2ProtocolProvider;

  public final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  public final Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  public final Provider<IUtilityCenter> utilityCenter;

  public final Provider<ExceptionLogger> exceptionLogger;

  public final Provider<FacebookManager> facebookManager;

  public final Provider<ConfigManager> configManager;

  public final Provider<EntryNotifManager> entryNotifManager;

  public final Provider<ZLMCManager> zlmcManager;

  public final Provider<SyncServiceManager> syncServiceManager;

  public final Provider<W2DeepLinkManager> deepLinkManager;

  public final Provider<PopupManager> popupManager;

  public final Provider<ZLogManager> zLogManager;

  public final Provider<GameCreateManager> gameCreateManager;

  public final Provider<GdprActivityHelper> gdprActivityHelper;

  public final Provider<ActivityLifecycleListener> activityLifecycleListener;

  public final Provider<RNSettingsManager> rnSettingsManager;

  public final Provider<EventBus> eventBus;

  public final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;

  /**
   * Read twice in injectMembers, once for the inherited RN helper field and once for rnHelper2.
   * Unless the provider returns a shared instance, the two fields can hold different objects.
   */
  public final Provider<RNHelper> rnHelper;

  public final Provider<AdsManager> adsManager;

  /**
   * Read twice in injectMembers, for the inherited track helper field and for
   * Words3UXActivity.trackHelper, with the same caveat about distinct instances.
   */
  public final Provider<Words2ZTrackHelper> trackHelper;

  /**
   * Its value is fetched in injectMembers and passed to injectMW3ProtocolProvider.
   */
  public final Provider<W3ProtocolProvider> w3ProtocolProvider;

  public final Provider<DebugMenuNavigator> debugMenuNavigator;

  public final Provider<ForceUpdateManager> forceUpdateManager;

  /**
   * The argument order must match create and the field list. Swapping two providers of the same
   * type would compile but wire the wrong dependency.
   */
  public Words3UXActivity_MembersInjector(
      Provider<W2ProtocolProvider> w2ProtocolProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IUtilityCenter> utilityCenter,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager,
      Provider<GameCreateManager> gameCreateManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<RNSettingsManager> rnSettingsManager,
      Provider<EventBus> eventBus,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig,
      Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager,
      Provider<Words2ZTrackHelper> trackHelper,
      Provider<W3ProtocolProvider> w3ProtocolProvider,
      Provider<DebugMenuNavigator> debugMenuNavigator,
      Provider<ForceUpdateManager> forceUpdateManager) {
    this.w2ProtocolProvider = w2ProtocolProvider;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.performanceMetricsManager = performanceMetricsManager;
    this.utilityCenter = utilityCenter;
    this.exceptionLogger = exceptionLogger;
    this.facebookManager = facebookManager;
    this.configManager = configManager;
    this.entryNotifManager = entryNotifManager;
    this.zlmcManager = zlmcManager;
    this.syncServiceManager = syncServiceManager;
    this.deepLinkManager = deepLinkManager;
    this.popupManager = popupManager;
    this.zLogManager = zLogManager;
    this.gameCreateManager = gameCreateManager;
    this.gdprActivityHelper = gdprActivityHelper;
    this.activityLifecycleListener = activityLifecycleListener;
    this.rnSettingsManager = rnSettingsManager;
    this.eventBus = eventBus;
    this.reactNativeEOSConfig = reactNativeEOSConfig;
    this.rnHelper = rnHelper;
    this.adsManager = adsManager;
    this.trackHelper = trackHelper;
    this.w3ProtocolProvider = w3ProtocolProvider;
    this.debugMenuNavigator = debugMenuNavigator;
    this.forceUpdateManager = forceUpdateManager;
  }

  /**
   * The inherited fields are written first and the subclass fields last. Each provider.get() runs
   * at injection time, so the providers must be able to supply values whenever the activity calls
   * inject.
   */
  @Override
  public void injectMembers(Words3UXActivity instance) {
    Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(instance, w2ProtocolProvider.get());
    Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(instance, currencyTaxonomyHelper.get());
    Words2UXActivity_MembersInjector.injectMPerformanceManager(instance, performanceMetricsManager.get());
    Words2UXActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenter.get());
    Words2UXActivity_MembersInjector.injectMExceptionLogger(instance, exceptionLogger.get());
    Words2UXActivity_MembersInjector.injectMFacebookManager(instance, facebookManager.get());
    Words2UXActivity_MembersInjector.injectMConfigManager(instance, configManager.get());
    Words2UXActivity_MembersInjector.injectMEntryNotifManager(instance, entryNotifManager.get());
    Words2UXActivity_MembersInjector.injectMZLMCManager(instance, zlmcManager.get());
    Words2UXActivity_MembersInjector.injectMSyncServiceManager(instance, syncServiceManager.get());
    Words2UXActivity_MembersInjector.injectMDeepLinkManager(instance, deepLinkManager.get());
    Words2UXActivity_MembersInjector.injectMPopupManager(instance, popupManager.get());
    Words2UXActivity_MembersInjector.injectMZLogManager(instance, zLogManager.get());
    Words2UXActivity_MembersInjector.injectMGameCreateManager(instance, gameCreateManager.get());
    Words2UXActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelper.get());
    Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListener.get());
    // The rnSettingsManager provider fills the base field through injectMSettingsManager.
    Words2UXActivity_MembersInjector.injectMSettingsManager(instance, rnSettingsManager.get());
    Words2UXActivity_MembersInjector.injectMEventBus(instance, eventBus.get());
    Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfig.get());
    Words2UXActivity_MembersInjector.injectMRNHelper(instance, rnHelper.get());
    Words2UXActivity_MembersInjector.injectMAdsManager(instance, adsManager.get());
    Words2UXActivity_MembersInjector.injectMTrackHelper(instance, trackHelper.get());
    // From here on, the fields declared on Words3UXActivity itself are written.
    injectMW3ProtocolProvider(instance, w3ProtocolProvider.get());
    injectMWords2ZTrackHelper(instance, trackHelper.get());
    injectMRNHelper(instance, rnHelper.get());
    injectMDebugMenuNavigator(instance, debugMenuNavigator.get());
    injectMForceUpdateManager(instance, forceUpdateManager.get());
  }

  /**
   * Static entry point that passes its twenty-five providers straight to the constructor in the
   * same order.
   */
  public static MembersInjector<Words3UXActivity> create(
      Provider<W2ProtocolProvider> w2ProtocolProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IUtilityCenter> utilityCenter,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager,
      Provider<GameCreateManager> gameCreateManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<RNSettingsManager> rnSettingsManager,
      Provider<EventBus> eventBus,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig,
      Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager,
      Provider<Words2ZTrackHelper> trackHelper,
      Provider<W3ProtocolProvider> w3ProtocolProvider,
      Provider<DebugMenuNavigator> debugMenuNavigator,
      Provider<ForceUpdateManager> forceUpdateManager) {
    return new Words3UXActivity_MembersInjector(w2ProtocolProvider, currencyTaxonomyHelper, performanceMetricsManager, utilityCenter, exceptionLogger, facebookManager, configManager, entryNotifManager, zlmcManager, syncServiceManager, deepLinkManager, popupManager, zLogManager, gameCreateManager, gdprActivityHelper, activityLifecycleListener, rnSettingsManager, eventBus, reactNativeEOSConfig, rnHelper, adsManager, trackHelper, w3ProtocolProvider, debugMenuNavigator, forceUpdateManager);
  }

  /**
   * Throws NullPointerException for a null instance; the w3ProtocolProvider argument is not
   * written to any field of the activity.
   */
  public static void injectMW3ProtocolProvider(Words3UXActivity instance,
      W3ProtocolProvider w3ProtocolProvider) {
    Objects.requireNonNull(instance);
  }

  /**
   * Writes the subclass trackHelper field, separate from the inherited one set through
   * Words2UXActivity_MembersInjector.
   */
  public static void injectMWords2ZTrackHelper(Words3UXActivity instance,
      Words2ZTrackHelper trackHelper) {
    instance.trackHelper = trackHelper;
  }

  /**
   * Stores into rnHelper2, the subclass field that onActivityResult and onLogoutActionsFinished
   * use.
   */
  public static void injectMRNHelper(Words3UXActivity instance, RNHelper rnHelper) {
    instance.rnHelper2 = rnHelper;
  }

  /**
   * Sets the navigator that showDebugMenu runs.
   */
  public static void injectMDebugMenuNavigator(Words3UXActivity instance,
      DebugMenuNavigator debugMenuNavigator) {
    instance.debugMenuNavigator = debugMenuNavigator;
  }

  /**
   * Sets the manager that processIntent consults to hold intents back while an update blocks the
   * app, and that logout notifies.
   */
  public static void injectMForceUpdateManager(Words3UXActivity instance,
      ForceUpdateManager forceUpdateManager) {
    instance.forceUpdateManager = forceUpdateManager;
  }
}
