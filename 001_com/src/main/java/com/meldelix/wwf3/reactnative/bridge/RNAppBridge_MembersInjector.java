/*
 * Fills the eight injected fields of RNAppBridge from Dagger providers. The constructor or the
 * static create factory stores one provider per field. injectMembers later calls get() on every
 * provider once, in field order, and hands each result to a static setter that writes the matching
 * field on the instance. The static setters can also be called on their own to set a single field,
 * so a caller can replace one dependency without touching the rest.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not instances, so any scoping or caching of the objects is decided by the
 * providers themselves; the same injector can fill many RNAppBridge objects.
 */
public final class RNAppBridge_MembersInjector implements MembersInjector<RNAppBridge> {
  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public final Provider<Words2UserPreferences> words2UserPreferencesProvider;

  public final Provider<Words2Application> words2ApplicationProvider;

  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public RNAppBridge_MembersInjector(
      Provider<RNHelper> rnHelperProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.words2UserPreferencesProvider = words2UserPreferencesProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.installTrackerEOSConfigProvider = installTrackerEOSConfigProvider;
  }

  /**
   * Static factory that just forwards its eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<RNAppBridge> create(
      Provider<RNHelper> rnHelperProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    return new RNAppBridge_MembersInjector(
        rnHelperProvider,
        reactNativeEOSConfigProvider,
        words2UserPreferencesProvider,
        words2ApplicationProvider,
        activityLifecycleListenerProvider,
        appIconBadgeManagerProvider,
        exceptionLoggerProvider,
        installTrackerEOSConfigProvider);
  }

  @Override
  public void injectMembers(RNAppBridge instance) {
    // Every get() happens here, at injection time. A provider that throws stops injection before
    // the later fields are set, leaving the instance partly filled: for example, an exception from
    // the ReactNativeEOSConfig provider leaves only mRNHelper assigned.
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMWords2UserPreferences(instance, words2UserPreferencesProvider.get());
    injectMApplication(instance, words2ApplicationProvider.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    injectMAppIconBadgeManager(instance, appIconBadgeManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMInstallTrackerEOSConfig(instance, installTrackerEOSConfigProvider.get());
  }

  /**
   * Writes straight into the field, which is accessible from this package; the value is stored as
   * given, null included.
   */
  public static void injectMRNHelper(RNAppBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMReactNativeEOSConfig(RNAppBridge instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }

  public static void injectMWords2UserPreferences(RNAppBridge instance,
      Words2UserPreferences mWords2UserPreferences) {
    instance.mWords2UserPreferences = mWords2UserPreferences;
  }

  /**
   * The Words2Application provider fills the field named mApplication, the one setter whose name
   * does not repeat the type.
   */
  public static void injectMApplication(RNAppBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMActivityLifecycleListener(RNAppBridge instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  public static void injectMAppIconBadgeManager(RNAppBridge instance,
      AppIconBadgeManager mAppIconBadgeManager) {
    instance.mAppIconBadgeManager = mAppIconBadgeManager;
  }

  public static void injectMExceptionLogger(RNAppBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMInstallTrackerEOSConfig(RNAppBridge instance,
      InstallTrackerEOSConfig mInstallTrackerEOSConfig) {
    // Last field set by injectMembers. The providers are not called again, so later changes in
    // what a provider returns do not reach an already filled instance.
    instance.mInstallTrackerEOSConfig = mInstallTrackerEOSConfig;
  }
}
