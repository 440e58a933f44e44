/*
 * Fills the dependency fields of a Words2UXActivity for Dagger. The constructor, or the static
 * create() that simply calls it, keeps one Provider per dependency in a final field. injectMembers
 * later asks each provider for a value with get() and passes it to a matching static inject method
 * that writes a single field of the activity. Because get() runs again on every injectMembers
 * call, whether two activities share an object depends on how each provider is scoped. The static
 * inject methods can also be called on their own with a ready value, which skips the providers
 * entirely.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ActivityLifecycleListener;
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

/**
 * The providers are its only state, so one injector can serve any number of activity instances,
 * with one injectMembers call each.
 */
public final class Words2UXActivity_MembersInjector implements MembersInjector<Words2UXActivity> {
  /**
   * Every provider field is public and final: the constructor sets it once and nothing replaces
   * it, so using a different dependency means building a new injector.
   */
  public final Provider<W2ProtocolProvider> protocolProvider;

  public final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Its value ends up in the activity's performanceMetricsManager field through
   * injectMPerformanceManager, whose name is shorter than the field's.
   */
  public final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  public final Provider<IUtilityCenter> utilityCenterProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<EntryNotifManager> entryNotifManagerProvider;

  public final Provider<ZLMCManager> zlmcManagerProvider;

  public final Provider<SyncServiceManager> syncServiceManagerProvider;

  public final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public final Provider<PopupManager> popupManagerProvider;

  public final Provider<ZLogManager> zLogManagerProvider;

  public final Provider<GameCreateManager> gameCreateManagerProvider;

  public final Provider<GdprActivityHelper> gdprActivityHelperProvider;

  /**
   * Feeds the activity field named lifecycleListener, not activityLifecycleListener.
   */
  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  /**
   * Feeds the activity field rnSettingsManager through injectMSettingsManager.
   */
  public final Provider<RNSettingsManager> settingsManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<AdsManager> adsManagerProvider;

  /**
   * Feeds the activity field zTrackHelper through injectMTrackHelper.
   */
  public final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider is accepted
   * here and only fails with a NullPointerException when injectMembers calls get() on it.
   */
  public Words2UXActivity_MembersInjector(
      Provider<W2ProtocolProvider> protocolProvider,
      Provider<CurrencyTaxonomyHelper>currencyTaxonomyHelperProvider,
      Provider<WFPerformanceMetricsManager>performanceMetricsManagerProvider,
      Provider<IUtilityCenter>utilityCenterProvider,
      Provider<ExceptionLogger>exceptionLoggerProvider,
      Provider<FacebookManager>facebookManagerProvider,
      Provider<ConfigManager>configManagerProvider,
      Provider<EntryNotifManager>entryNotifManagerProvider,
      Provider<ZLMCManager>zlmcManagerProvider,
      Provider<SyncServiceManager>syncServiceManagerProvider,
      Provider<W2DeepLinkManager>deepLinkManagerProvider,
      Provider<PopupManager>popupManagerProvider,
      Provider<ZLogManager>zLogManagerProvider,
      Provider<GameCreateManager>gameCreateManagerProvider,
      Provider<GdprActivityHelper>gdprActivityHelperProvider,
      Provider<ActivityLifecycleListener>activityLifecycleListenerProvider,
      Provider<RNSettingsManager>settingsManagerProvider,
      Provider<EventBus>eventBusProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<AdsManager>adsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // The order of these assignments does not affect behavior; only the sequence in injectMembers
    // decides which activity fields are written first.
    this.protocolProvider = protocolProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.entryNotifManagerProvider = entryNotifManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.zLogManagerProvider = zLogManagerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.gdprActivityHelperProvider = gdprActivityHelperProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Static entry point that does the same as the constructor. Every parameter has a distinct
   * Provider type, so passing a provider in the wrong slot fails to compile instead of wiring the
   * wrong field.
   */
  public static MembersInjector<Words2UXActivity> create(
      Provider<W2ProtocolProvider> protocolProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EntryNotifManager> entryNotifManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ZLogManager> zLogManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new Words2UXActivity_MembersInjector(protocolProvider, currencyTaxonomyHelperProvider, performanceMetricsManagerProvider, utilityCenterProvider, exceptionLoggerProvider, facebookManagerProvider, configManagerProvider, entryNotifManagerProvider, zlmcManagerProvider, syncServiceManagerProvider, deepLinkManagerProvider, popupManagerProvider, zLogManagerProvider, gameCreateManagerProvider, gdprActivityHelperProvider, activityLifecycleListenerProvider, settingsManagerProvider, eventBusProvider, reactNativeEOSConfigProvider, rnHelperProvider, adsManagerProvider, trackHelperProvider); 
  }

	/**
	 * Resolves and assigns the dependencies strictly in the order below. If one provider's get()
	 * throws, the fields earlier in the sequence are already written and the later ones stay
	 * unset.
	 */
	@Override
	public void injectMembers(Words2UXActivity instance) {
    injectMW2ProtocolProvider(instance, protocolProvider.get());
    injectMCurrencyTaxonomyHelper(instance, currencyTaxonomyHelperProvider.get());
    injectMPerformanceManager(instance, performanceMetricsManagerProvider.get());
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMEntryNotifManager(instance, entryNotifManagerProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
    injectMZLogManager(instance, zLogManagerProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    injectMSettingsManager(instance, settingsManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMAdsManager(instance, adsManagerProvider.get());
    // This is the last step, so once injectMembers returns without throwing, every field written
    // by the static methods below has been assigned.
    injectMTrackHelper(instance, trackHelperProvider.get());
  }

  public static void injectMW2ProtocolProvider(Words2UXActivity instance, W2ProtocolProvider mW2ProtocolProvider) {
		// The provider is not stored; only the instance is checked.
		Objects.requireNonNull(instance);
	}
  /**
   * Like the other setters below, this writes the field directly with no null check, so a null
   * from a provider is stored as is. The target field must not be private, because this class in
   * the same package assigns it.
   */
  public static void injectMCurrencyTaxonomyHelper(Words2UXActivity instance, CurrencyTaxonomyHelper currencyTaxonomyHelper) {
    instance.currencyTaxonomyHelper = currencyTaxonomyHelper;
  }

  /**
   * The method name says PerformanceManager while the field is performanceMetricsManager, so
   * direct callers outside injectMembers must use this method name.
   */
  public static void injectMPerformanceManager(Words2UXActivity instance, WFPerformanceMetricsManager performanceMetricsManager) {
    instance.performanceMetricsManager = performanceMetricsManager;
  }

  public static void injectMUtilityCenter(Words2UXActivity instance, IUtilityCenter utilityCenter) {
    instance.utilityCenter = utilityCenter;
  }

  public static void injectMExceptionLogger(Words2UXActivity instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectMFacebookManager(Words2UXActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectMConfigManager(Words2UXActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMEntryNotifManager(Words2UXActivity instance, EntryNotifManager entryNotifManager) {
    instance.entryNotifManager = entryNotifManager;
  }

  public static void injectMZLMCManager(Words2UXActivity instance, ZLMCManager zlmcManager) {
    instance.zlmcManager = zlmcManager;
  }

  public static void injectMSyncServiceManager(Words2UXActivity instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectMDeepLinkManager(Words2UXActivity instance, W2DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectMPopupManager(Words2UXActivity instance, PopupManager popupManager) {
    instance.popupManager = popupManager;
  }

  public static void injectMZLogManager(Words2UXActivity instance, ZLogManager zLogManager) {
    instance.zLogManager = zLogManager;
  }

  public static void injectMGameCreateManager(Words2UXActivity instance, GameCreateManager gameCreateManager) {
    instance.gameCreateManager = gameCreateManager;
  }

  public static void injectMGdprActivityHelper(Words2UXActivity instance, GdprActivityHelper gdprActivityHelper) {
    instance.gdprActivityHelper = gdprActivityHelper;
  }

  /**
   * Unlike the method and provider names, the parameter and the target field are both called
   * lifecycleListener.
   */
  public static void injectMActivityLifecycleListener(Words2UXActivity instance, ActivityLifecycleListener lifecycleListener) {
    instance.lifecycleListener = lifecycleListener;
  }

  /**
   * Writes the activity's rnSettingsManager field, although the method and provider names say
   * SettingsManager.
   */
  public static void injectMSettingsManager(Words2UXActivity instance, RNSettingsManager rnSettingsManager) {
    instance.rnSettingsManager = rnSettingsManager;
  }

  public static void injectMEventBus(Words2UXActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMReactNativeEOSConfig(Words2UXActivity instance, ReactNativeEOSConfig reactNativeEOSConfig) {
    instance.reactNativeEOSConfig = reactNativeEOSConfig;
  }

  public static void injectMRNHelper(Words2UXActivity instance, RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }

  public static void injectMAdsManager(Words2UXActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * Writes zTrackHelper, while the method and provider use the name TrackHelper.
   */
  public static void injectMTrackHelper(Words2UXActivity instance, Words2ZTrackHelper trackHelper) {
    instance.zTrackHelper = trackHelper;
  }
}
