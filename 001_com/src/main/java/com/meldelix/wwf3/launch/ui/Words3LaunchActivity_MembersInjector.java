/*
 * Injects a Words3LaunchActivity with the fourteen dependencies used for its Words2 parent, plus
 * an exception logger and an activity manager. It holds sixteen providers: create and the
 * constructor only store them, and injectMembers resolves each in turn. The inherited fields are
 * handled by calling the parent injector's public static methods, so the handling of those fields
 * lives in one place. The two extra fields go through this class's own static methods. All parent
 * fields are injected before the two additions.
 */
package com.meldelix.wwf3.launch.ui;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity_MembersInjector;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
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

public final class Words3LaunchActivity_MembersInjector
    implements MembersInjector<Words3LaunchActivity> {
  /**
   * The first fourteen providers match the parent injector's fields one for one. They are repeated
   * here because only the parent's static methods are used and no parent injector instance is
   * created.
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
   * The field is m-prefixed although its constructor parameter is not. The component supplies it
   * by position.
   */
  public final javax.inject.Provider<ExceptionLogger> mExceptionLoggerProvider;
  public final javax.inject.Provider<ActivityManager> mActivityManagerProvider;

  /**
   * All parameter types are distinct, so the compiler rejects a call with arguments out of order.
   * The two new providers come last, after the parent's fourteen in the parent's order.
   */
  public Words3LaunchActivity_MembersInjector(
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
          Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider,
          Provider<ActivityManager> activityManagerProvider) {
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
    this.mExceptionLoggerProvider = exceptionLoggerProvider;
    this.mActivityManagerProvider = activityManagerProvider;
  }

  /**
   * This factory is used in place of the constructor. It forwards all sixteen providers unchanged
   * and adds no checks.
   */
  public static MembersInjector<Words3LaunchActivity> create(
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
          Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider,
          Provider<ActivityManager> activityManagerProvider) {
    return new Words3LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider,
            connectivityManagerProvider, mWords2UserCenterProvider, mWords2ApplicationProvider,
            gameCenterProvider, mWords2ZTrackHelperProvider, mWords2ZLMCManagerProvider,
            mPerformanceManagerProvider, mFacebookManagerProvider, mConfigManagerProvider,
            mDeepLinkManagerProvider, rnHelperProvider, installTrackerEOSConfigProvider, exceptionLoggerProvider, activityManagerProvider);
  }

  @Override
  public void injectMembers(Words3LaunchActivity instance) {
    // Delegating to the parent's static methods gives a Words3LaunchActivity the same fields, with
    // the same handling, as a Words2LaunchActivity. A null instance fails on this first call.
    Words2LaunchActivity_MembersInjector.injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2UserCenter(instance, mWords2UserCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2Application(instance, mWords2ApplicationProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2GameCenter(instance, gameCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZTrackHelper(instance, mWords2ZTrackHelperProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZLMCManager(instance, mWords2ZLMCManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMPerformanceManager(instance, mPerformanceManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMFacebookManager(instance, mFacebookManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConfigManager(instance, mConfigManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMDeepLinkManager(instance, mDeepLinkManagerProvider.get());
    // In the parent injector, this call and the next only check the instance. Their providers are
    // still resolved.
    Words2LaunchActivity_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    Words2LaunchActivity_MembersInjector.injectMInstallTrackerEOSConfig(instance, installTrackerEOSConfigProvider.get());
    // Runs after all inherited fields are set. If either of the last two providers throws, the
    // parent fields stay injected.
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMActivityManager(instance, mActivityManagerProvider.get());
  }

  /**
   * Only checks that instance is non-null. The logger argument is not written to the activity.
   */
  public static void injectMExceptionLogger(
          Words3LaunchActivity instance, ExceptionLogger exceptionLogger) {
    Objects.requireNonNull(instance);
  }

  public static void injectMActivityManager(
          Words3LaunchActivity instance, ActivityManager activityManager) {
    // This sets the field launchApp uses to look up the game list activity class. If it is left
    // null, launchApp throws when it tries to start the game list.
    instance.mActivityManager = activityManager;
  }
}
