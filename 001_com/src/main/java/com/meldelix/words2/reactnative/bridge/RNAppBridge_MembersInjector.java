/*
 * Fills the six @Inject fields of RNAppBridge from supplied providers. The providers are stored at
 * construction and are not queried until injectMembers runs. injectMembers fetches one value from
 * each provider and assigns it through the matching static setter. The static setters can also be
 * called alone to set a single field; they write the fields directly, which works because those
 * fields are package-private and share this package.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAppBridge_MembersInjector implements MembersInjector<RNAppBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<Words2UserPreferences> words2UserPreferencesProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  /**
   * Only stores the six providers; nothing is fetched or created here.
   */
  public RNAppBridge_MembersInjector(
      Provider<RNHelper> rnHelperProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.words2UserPreferencesProvider = words2UserPreferencesProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RNAppBridge> create(
      Provider<RNHelper> rnHelperProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    return new RNAppBridge_MembersInjector(
        rnHelperProvider,
        matchOfTheDayManagerProvider,
        reactNativeEOSConfigProvider,
        words2UserPreferencesProvider,
        words2ApplicationProvider,
        activityLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(RNAppBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMMatchOfTheDayManager(instance, matchOfTheDayManagerProvider.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMWords2UserPreferences(instance, words2UserPreferencesProvider.get());
    injectMApplication(instance, words2ApplicationProvider.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null passed here is stored as is.
   */
  public static void injectMRNHelper(RNAppBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  /**
   * Sets the manager on which recordMOTDGameCreate stages game creation.
   */
  public static void injectMMatchOfTheDayManager(RNAppBridge instance, MatchOfTheDayManager mMatchOfTheDayManager) {
    instance.mMatchOfTheDayManager = mMatchOfTheDayManager;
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
   * Sets the application reference from which dismissSecondary reads the current activity.
   */
  public static void injectMApplication(RNAppBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Sets the listener from which the bridge looks up its single UX activity.
   */
  public static void injectMActivityLifecycleListener(RNAppBridge instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }
}
