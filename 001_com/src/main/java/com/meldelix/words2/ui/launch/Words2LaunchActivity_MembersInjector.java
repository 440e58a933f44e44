/*
 * Fills the dependency fields of a Words2LaunchActivity from thirteen Provider instances,
 * implementing Dagger's MembersInjector. The providers are handed in once, through the constructor
 * or the create factory, and kept. Nothing is fetched until injectMembers runs, which calls get()
 * on each provider exactly once and writes the result straight into the matching activity field,
 * so those fields must be non-private and visible from this package. The static inject methods
 * each set one of those fields from a provider passed in at the call, without touching any stored
 * state.
 */
package com.meldelix.words2.ui.launch;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.performancemetrics.WFPerformanceMetricsManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.zlmc.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2LaunchActivity_MembersInjector implements MembersInjector<Words2LaunchActivity> {
  /**
   * Providers rather than values are kept so that each injectMembers call asks the object graph
   * afresh; whether get() hands back a shared or a new object depends on how that type is bound,
   * not on this class. The twelve fields below follow the same pattern.
   */
  private final Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W2ReactUXEOSConfig> eosConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Each assert runs only when the JVM has assertions enabled; with them disabled a null provider
   * is stored as given and fails later, as a NullPointerException when injectMembers calls get()
   * on it.
   */
  public Words2LaunchActivity_MembersInjector(Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider, Provider<W2ReactUXEOSConfig> eosConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider) {  
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert zTrackHelperProvider != null;
    this.zTrackHelperProvider = zTrackHelperProvider;
    assert zlmcManagerProvider != null;
    this.zlmcManagerProvider = zlmcManagerProvider;
    assert performanceMetricsManagerProvider != null;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks or caching,
   * so each call yields a new injector.
   */
  public static MembersInjector<Words2LaunchActivity> create(Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider, Provider<W2ReactUXEOSConfig> eosConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider) {  
      return new Words2LaunchActivity_MembersInjector(taxonomyHelperProvider, eosConfigProvider, lapsedUserManagerProvider, eventBusProvider, connectivityManagerProvider, userCenterProvider, applicationProvider, gameCenterProvider, zTrackHelperProvider, zlmcManagerProvider, performanceMetricsManagerProvider, facebookManagerProvider, configManagerProvider);
  }

  /**
   * Fields are written in the order the providers were given; if one get() throws, the fields
   * before it are already set and the rest keep their previous values, leaving the activity partly
   * injected.
   */
  @Override
  public final void injectMembers(Words2LaunchActivity instance) {
    // Checked explicitly rather than by assert, so a null activity fails here with a clear message
    // whatever the assertion setting, instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read once per call; calling injectMembers again on the same activity
    // replaces all thirteen fields with fresh get() results.
    instance.taxonomyHelper = taxonomyHelperProvider.get();
    instance.eosConfig = eosConfigProvider.get();
    instance.lapsedUserManager = lapsedUserManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.userCenter = userCenterProvider.get();
    instance.application = applicationProvider.get();
    instance.gameCenter = gameCenterProvider.get();
    instance.zTrackHelper = zTrackHelperProvider.get();
    instance.zlmcManager = zlmcManagerProvider.get();
    instance.performanceMetricsManager = performanceMetricsManagerProvider.get();
    instance.facebookManager = facebookManagerProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Sets only taxonomyHelper, for code that injects fields one at a time; like the other static
   * methods below it has no null check, so a null instance throws NullPointerException on the
   * field write.
   */
  public static void injectMTaxonomyHelper(Words2LaunchActivity instance, Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider) {
    instance.taxonomyHelper = taxonomyHelperProvider.get();
  }

  public static void injectMReactUXEOSConfig(Words2LaunchActivity instance, Provider<W2ReactUXEOSConfig> eosConfigProvider) {
    instance.eosConfig = eosConfigProvider.get();
  }

  public static void injectMLapsedUserManager(Words2LaunchActivity instance, Provider<LapsedUserManager> lapsedUserManagerProvider) {
    instance.lapsedUserManager = lapsedUserManagerProvider.get();
  }

  public static void injectMEventBus(Words2LaunchActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMConnectivityManager(Words2LaunchActivity instance, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectMWords2UserCenter(Words2LaunchActivity instance, Provider<Words2UserCenter> userCenterProvider) {
    instance.userCenter = userCenterProvider.get();
  }

  public static void injectMWords2Application(Words2LaunchActivity instance, Provider<Words2Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectMWords2GameCenter(Words2LaunchActivity instance, Provider<Words2GameCenter> gameCenterProvider) {
    instance.gameCenter = gameCenterProvider.get();
  }

  public static void injectMWords2ZTrackHelper(Words2LaunchActivity instance, Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    instance.zTrackHelper = zTrackHelperProvider.get();
  }

  public static void injectMWords2ZLMCManager(Words2LaunchActivity instance, Provider<Words2ZLMCManager> zlmcManagerProvider) {
    instance.zlmcManager = zlmcManagerProvider.get();
  }

  public static void injectMPerformanceManager(Words2LaunchActivity instance, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
    instance.performanceMetricsManager = performanceMetricsManagerProvider.get();
  }

  public static void injectMFacebookManager(Words2LaunchActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }

  /**
   * Last of the single-field setters; each mirrors one assignment in injectMembers, so renaming or
   * retyping an activity field means changing both places.
   */
  public static void injectMConfigManager(Words2LaunchActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
