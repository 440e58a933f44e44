/*
 * Fills the eleven injected fields of RNAuthBridge from Dagger providers. The constructor or the
 * static create factory stores one provider per field. injectMembers then calls get() on each
 * provider, in the order the fields are declared, and passes the result to a static setter that
 * assigns the matching public field on the bridge. Because the setters are static and take the
 * instance, they can also set one field by itself. No value is checked or cached here; what each
 * get() returns, including whether it is a shared instance, is up to its provider.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAuthBridge_MembersInjector implements MembersInjector<RNAuthBridge> {
  /**
   * The delegate provider is the first one read, so mDelegate is set before any other field.
   */
  public final Provider<RNAuthBridge.IDelegate> iDelegateProvider;

  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<AuthSessionManager> authSessionManagerProvider;

  public final Provider<Words2UserCenter> words2UserCenterProvider;

  public final Provider<ZLMCManager> zlmcManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  public final Provider<RNHelper> rnHelperProvider;

  /**
   * Only stores the eleven providers; none of them is called until injectMembers runs.
   */
  public RNAuthBridge_MembersInjector(
      Provider<RNAuthBridge.IDelegate> iDelegateProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZLiveSSOManager> zLiveSSOManagerProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.iDelegateProvider = iDelegateProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
    this.configManagerProvider = configManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.zLiveSSOManagerProvider = zLiveSSOManagerProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<RNAuthBridge> create(
      Provider<RNAuthBridge.IDelegate> iDelegateProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZLiveSSOManager> zLiveSSOManagerProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new RNAuthBridge_MembersInjector(
        iDelegateProvider,
        activityLifecycleListenerProvider,
        zisAuthEOSConfigProvider,
        configManagerProvider,
        authSessionManagerProvider,
        words2UserCenterProvider,
        zlmcManagerProvider,
        eventBusProvider,
        zLiveSSOManagerProvider,
        rnUtilityHelperProvider,
        rnHelperProvider);
  }

  @Override
  public void injectMembers(RNAuthBridge instance) {
    // If any get() throws, the fields after it stay as they were; for example, a failure from the
    // ConfigManager provider leaves only mDelegate, mActivityLifecycleListener and
    // mZisAuthEOSConfig assigned.
    injectMDelegate(instance, iDelegateProvider.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    // The Words2UserCenter provider feeds the field named mUserCenter, which handleUserLoginFromRN
    // uses for finalizeLogin and getCurrentUserData.
    injectMUserCenter(instance, words2UserCenterProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    // The field is spelled mZLiveSsoManager while the provider is zLiveSSOManagerProvider; the
    // setter follows the field name.
    injectMZLiveSsoManager(instance, zLiveSSOManagerProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Each setter writes the given value as is, null included, and returns nothing; calling it again
   * overwrites the earlier value.
   */
  public static void injectMDelegate(RNAuthBridge instance, RNAuthBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMActivityLifecycleListener(RNAuthBridge instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  public static void injectMZisAuthEOSConfig(RNAuthBridge instance,
      ZisAuthEOSConfig mZisAuthEOSConfig) {
    instance.mZisAuthEOSConfig = mZisAuthEOSConfig;
  }

  /**
   * This ConfigManager holds the "flag_logout" setting that the bridge reads in didUserLogout and
   * clears after login.
   */
  public static void injectMConfigManager(RNAuthBridge instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  public static void injectMAuthSessionManager(RNAuthBridge instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }

  public static void injectMUserCenter(RNAuthBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  /**
   * The ZLMCManager set here receives both the refresh-token responses and the token JSON built at
   * login.
   */
  public static void injectMZLMCManager(RNAuthBridge instance, ZLMCManager mZLMCManager) {
    instance.mZLMCManager = mZLMCManager;
  }

  public static void injectMEventBus(RNAuthBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMZLiveSsoManager(RNAuthBridge instance, ZLiveSSOManager mZLiveSsoManager) {
    instance.mZLiveSsoManager = mZLiveSsoManager;
  }

  public static void injectMRNUtilityHelper(RNAuthBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    // RNUtilityHelper is what the bridge uses to turn a ReadableMap into a JSONObject.
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMRNHelper(RNAuthBridge instance, RNHelper mRNHelper) {
    // Last field assigned by injectMembers; the bridge calls setIsPreAuth(false) on it once login
    // completes.
    instance.mRNHelper = mRNHelper;
  }
}
