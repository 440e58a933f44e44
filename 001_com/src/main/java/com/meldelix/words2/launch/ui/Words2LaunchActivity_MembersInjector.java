/*
 * Fills the dependency fields of a Words2LaunchActivity that already exists. An Android activity
 * is created by the system, so its dependencies arrive here after construction rather than as
 * constructor arguments. The thirteen providers given to the constructor or to create are only
 * stored. Each injectMembers call asks every provider for a value and writes it into the matching
 * activity field through one static setter per field. The activity's fields are assigned directly,
 * so they must stay reachable from this package.
 */
package com.meldelix.words2.launch.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2LaunchActivity_MembersInjector implements MembersInjector<Words2LaunchActivity> {
  /**
   * Providers are held instead of values so that each injection obtains its objects at that
   * moment; whether two activities receive the same object depends on how each provider is scoped,
   * not on this class.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created or looked up until
   * injectMembers runs.
   */
  public Words2LaunchActivity_MembersInjector(Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider) {
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Static entry point that forwards the thirteen providers, in the constructor's parameter order,
   * to a new injector; every parameter has a distinct type, so a misplaced argument fails to
   * compile.
   */
  public static MembersInjector<Words2LaunchActivity> create(
      Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider) {
    return new Words2LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider, connectivityManagerProvider, userCenterProvider, words2ApplicationProvider, gameCenterProvider, zTrackHelperProvider, zlmcManagerProvider, performanceMetricsManagerProvider, facebookManagerProvider, configManagerProvider, deepLinkManagerProvider, rnHelperProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, in the order listed, so any provider that
   * builds a new object or has side effects does so every time an activity is injected. No
   * returned value is checked for null; whatever a provider gives is stored as is. Code in the
   * activity that reads these fields before this method runs will not see these objects.
   */
  @Override
  public final void injectMembers(Words2LaunchActivity instance) {
    injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMWords2UserCenter(instance, userCenterProvider.get());
    injectMWords2Application(instance, words2ApplicationProvider.get());
    injectMWords2GameCenter(instance, gameCenterProvider.get());
    injectMWords2ZTrackHelper(instance, zTrackHelperProvider.get());
    injectMWords2ZLMCManager(instance, zlmcManagerProvider.get());
    injectMPerformanceManager(instance, performanceMetricsManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Being public and static, each setter lets other code set a single dependency on an activity
   * without building the whole injector; it writes one field and does nothing else.
   */
  public static void injectMLapsedUserManager(Words2LaunchActivity instance,
      LapsedUserManager mLapsedUserManager) {
    instance.mLapsedUserManager = mLapsedUserManager;
  }

  public static void injectMEventBus(Words2LaunchActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMConnectivityManager(Words2LaunchActivity instance,
      Words2ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  /**
   * The setter name says Words2UserCenter while the field it writes is mUserCenter, so search by
   * field name when tracing where the value is used.
   */
  public static void injectMWords2UserCenter(Words2LaunchActivity instance,
      Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  /**
   * The Words2Application value lands in the field mApp.
   */
  public static void injectMWords2Application(Words2LaunchActivity instance,
      Words2Application mApp) {
    instance.mApp = mApp;
  }

  public static void injectMWords2GameCenter(Words2LaunchActivity instance,
      GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  /**
   * The Words2ZTrackHelper value lands in the field mTrackHelper.
   */
  public static void injectMWords2ZTrackHelper(Words2LaunchActivity instance,
      Words2ZTrackHelper mTrackHelper) {
    instance.mTrackHelper = mTrackHelper;
  }

  public static void injectMWords2ZLMCManager(Words2LaunchActivity instance,
      Words2ZLMCManager mZlmcManager) {
    instance.mZlmcManager = mZlmcManager;
  }

  /**
   * The setter and field are named PerformanceManager while the stored type is
   * WFPerformanceMetricsManager, fed from performanceMetricsManagerProvider.
   */
  public static void injectMPerformanceManager(Words2LaunchActivity instance,
      WFPerformanceMetricsManager mPerformanceManager) {
    instance.mPerformanceManager = mPerformanceManager;
  }

  public static void injectMFacebookManager(Words2LaunchActivity instance,
      FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2LaunchActivity instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  public static void injectMDeepLinkManager(Words2LaunchActivity instance,
      W2DeepLinkManager mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }

  /**
   * Last setter in injectMembers, so mRNHelper is the final field filled; a provider that fails
   * earlier in the sequence leaves this and the fields after it unset.
   */
  public static void injectMRNHelper(Words2LaunchActivity instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }
}
