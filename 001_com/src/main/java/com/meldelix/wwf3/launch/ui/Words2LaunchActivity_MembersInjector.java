/*
 * Fills the dependency fields of a Words2LaunchActivity from fourteen providers that the injector
 * holds for its whole lifetime. The static create factory and the constructor only store those
 * providers. injectMembers then calls get() on each one in a fixed order and hands the result to a
 * matching static inject method, which handles one field of the activity. The inject methods are
 * public and static so that an injector for a subclass can call them directly for the inherited
 * fields. Because the providers are consulted on every injectMembers call, whether a dependency is
 * shared or newly built depends on how its provider is bound.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Words2LaunchActivity_MembersInjector
    implements MembersInjector<Words2LaunchActivity> {
  /**
   * Providers are kept instead of resolved values, so each injection pulls from its binding again.
   * The provider names follow the inject method names rather than the activity fields they feed;
   * for example, gameCenterProvider ends up in instance.gameCenter.
   */
  public final javax.inject.Provider<LapsedUserManager> lapsedUserManagerProvider;
  public final javax.inject.Provider<EventBus> eventBusProvider;
  public final javax.inject.Provider<Words2ConnectivityManager> connectivityManagerProvider;
  public final javax.inject.Provider<Words2UserCenter> mWords2UserCenterProvider;
  public final javax.inject.Provider<Words2Application> mWords2ApplicationProvider;
  public final javax.inject.Provider<GameCenter> gameCenterProvider;
  public final javax.inject.Provider<Words2ZTrackHelper> mWords2ZTrackHelperProvider;
  public final javax.inject.Provider<Words2ZLMCManager> mWords2ZLMCManagerProvider;
  public final javax.inject.Provider<WFPerformanceMetricsManager> mPerformanceManagerProvider;
  public final javax.inject.Provider<FacebookManager> mFacebookManagerProvider;
  public final javax.inject.Provider<ConfigManager> mConfigManagerProvider;
  public final javax.inject.Provider<W2DeepLinkManager> mDeepLinkManagerProvider;
  public final javax.inject.Provider<RNHelper> rnHelperProvider;
  public final javax.inject.Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider;

  /**
   * Every parameter has a different type, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public Words2LaunchActivity_MembersInjector(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> mWords2UserCenterProvider,
      Provider<Words2Application> mWords2ApplicationProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> mWords2ZTrackHelperProvider,
      Provider<Words2ZLMCManager> mWords2ZLMCManagerProvider,
      Provider<WFPerformanceMetricsManager> mPerformanceManagerProvider,
      Provider<FacebookManager> mFacebookManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<W2DeepLinkManager> mDeepLinkManagerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.mWords2UserCenterProvider = mWords2UserCenterProvider;
    this.mWords2ApplicationProvider = mWords2ApplicationProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.mWords2ZTrackHelperProvider = mWords2ZTrackHelperProvider;
    this.mWords2ZLMCManagerProvider = mWords2ZLMCManagerProvider;
    this.mPerformanceManagerProvider = mPerformanceManagerProvider;
    this.mFacebookManagerProvider = mFacebookManagerProvider;
    this.mConfigManagerProvider = mConfigManagerProvider;
    this.mDeepLinkManagerProvider = mDeepLinkManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.installTrackerEOSConfigProvider = installTrackerEOSConfigProvider;
  }

  /**
   * This static factory is used instead of the constructor. It adds no checks and forwards the
   * providers in the same order.
   */
  public static MembersInjector<Words2LaunchActivity> create(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> mWords2UserCenterProvider,
      Provider<Words2Application> mWords2ApplicationProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> mWords2ZTrackHelperProvider,
      Provider<Words2ZLMCManager> mWords2ZLMCManagerProvider,
      Provider<WFPerformanceMetricsManager> mPerformanceManagerProvider,
      Provider<FacebookManager> mFacebookManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<W2DeepLinkManager> mDeepLinkManagerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider){
    return new Words2LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider,
        connectivityManagerProvider, mWords2UserCenterProvider, mWords2ApplicationProvider,
        gameCenterProvider, mWords2ZTrackHelperProvider, mWords2ZLMCManagerProvider,
        mPerformanceManagerProvider, mFacebookManagerProvider, mConfigManagerProvider,
        mDeepLinkManagerProvider, rnHelperProvider, installTrackerEOSConfigProvider);
  }

  @Override
  public void injectMembers(Words2LaunchActivity instance) {
    // This call runs first. For a null instance it fails with NullPointerException from
    // requireNonNull, after only the lapsed user manager provider has been called.
    injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMWords2UserCenter(instance, mWords2UserCenterProvider.get());
    injectMWords2Application(instance, mWords2ApplicationProvider.get());
    injectMWords2GameCenter(instance, gameCenterProvider.get());
    injectMWords2ZTrackHelper(instance, mWords2ZTrackHelperProvider.get());
    injectMWords2ZLMCManager(instance, mWords2ZLMCManagerProvider.get());
    injectMPerformanceManager(instance, mPerformanceManagerProvider.get());
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
    injectMConfigManager(instance, mConfigManagerProvider.get());
    injectMDeepLinkManager(instance, mDeepLinkManagerProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMInstallTrackerEOSConfig(instance, installTrackerEOSConfigProvider.get());
  }

  /**
   * Only checks that instance is non-null. The manager argument is not written to the activity.
   */
  public static void injectMLapsedUserManager(
      Words2LaunchActivity instance, LapsedUserManager mLapsedUserManager) {
    Objects.requireNonNull(instance);
  }

  /**
   * This method and the assigning methods below write the value without checking it. A provider
   * returning null leaves the field null, and a null instance throws NullPointerException on the
   * assignment.
   */
  public static void injectMEventBus(Words2LaunchActivity instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  public static void injectMConnectivityManager(
      Words2LaunchActivity instance, Words2ConnectivityManager mConnectivityManager) {
    instance.connectivityManager = mConnectivityManager;
  }

  /**
   * The parameter and field names differ here and in several methods below: the user center goes
   * to userCenter, the track helper to ztrackHelper, and the performance manager to
   * performanceMetricsManager.
   */
  public static void injectMWords2UserCenter(
      Words2LaunchActivity instance, Words2UserCenter mWords2UserCenter) {
    instance.userCenter = mWords2UserCenter;
  }

  public static void injectMWords2Application(
      Words2LaunchActivity instance, Words2Application mWords2Application) {
    instance.application = mWords2Application;
  }

  public static void injectMWords2GameCenter(
      Words2LaunchActivity instance, GameCenter mWords2GameCenter) {
    instance.gameCenter = mWords2GameCenter;
  }

  public static void injectMWords2ZTrackHelper(
      Words2LaunchActivity instance, Words2ZTrackHelper mWords2ZTrackHelper) {
    instance.ztrackHelper = mWords2ZTrackHelper;
  }

  public static void injectMWords2ZLMCManager(
      Words2LaunchActivity instance, Words2ZLMCManager mWords2ZLMCManager) {
    instance.zlmcManager = mWords2ZLMCManager;
  }

  public static void injectMPerformanceManager(
      Words2LaunchActivity instance, WFPerformanceMetricsManager mPerformanceManager) {
    instance.performanceMetricsManager = mPerformanceManager;
  }

  public static void injectMFacebookManager(
      Words2LaunchActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(
      Words2LaunchActivity instance, ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMDeepLinkManager(
      Words2LaunchActivity instance, W2DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }

  /**
   * Like injectMLapsedUserManager, this only checks the instance. The helper is still resolved by
   * injectMembers but is not kept.
   */
  public static void injectMRNHelper(Words2LaunchActivity instance, RNHelper mRNHelper) {
    Objects.requireNonNull(instance);
  }

  /**
   * Only the instance null check happens here. The config argument is not assigned.
   */
  public static void injectMInstallTrackerEOSConfig(
      Words2LaunchActivity instance, InstallTrackerEOSConfig mInstallTrackerEOSConfig) {
    Objects.requireNonNull(instance);
  }
}
