/*
 * Copies dependencies from stored Dagger providers into a W3AuthActivity's fields. The constructor
 * and the static create factory only keep the providers, so nothing is resolved until
 * injectMembers runs, and each call to it asks the providers afresh through get(). Nine of the
 * values are written through the static helpers of Words2AuthActivity_MembersInjector, and two
 * through this class's own static helpers for fields declared on W3AuthActivity. Because the
 * per-field helpers are public and static, a caller can make the same field writes without an
 * injector instance.
 */
package com.meldelix.wwf3.auth.ui;
import com.meldelix.words2.auth.ui.Words2AuthActivity_MembersInjector;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency in final fields, so the sources an injector reads from are
 * fixed once it is built.
 */
public final class W3AuthActivity_MembersInjector implements MembersInjector<W3AuthActivity> {
  public final Provider<IUtilityCenter> utilityCenterProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<ZLMCManager> zlmcManagerProvider;

  public final Provider<GameSyncManager> gameSyncManagerProvider;

  public final Provider<GameObservers> gameObserversProvider;

  public final Provider<FragmentManager> fragmentManagerProvider;

  public final Provider<GdprActivityHelper> gdprActivityHelperProvider;

  public final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  public final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public final Provider<AuthSessionManager> authSessionManagerProvider;

  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  /**
   * Only assigns fields and never calls a provider, so building an injector cannot fail on a
   * dependency that is unavailable yet; such failures can only surface later, inside
   * injectMembers.
   */
  public W3AuthActivity_MembersInjector(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    this.utilityCenterProvider = utilityCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.gdprActivityHelperProvider = gdprActivityHelperProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
  }

  /**
   * Adds no caching or sharing of its own: two calls give two separate injectors that read from
   * the same provider objects.
   */
  public static MembersInjector<W3AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    return new W3AuthActivity_MembersInjector(
        utilityCenterProvider,
        gameCenterProvider,
        facebookManagerProvider,
        configManagerProvider,
        zlmcManagerProvider,
        gameSyncManagerProvider,
        gameObserversProvider,
        fragmentManagerProvider,
        gdprActivityHelperProvider,
        performanceMetricsManagerProvider,
        deepLinkManagerProvider,
        authSessionManagerProvider,
        activityLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(W3AuthActivity instance) {
    // Values are fetched one at a time in the order written. If a provider builds its object on
    // get(), objects are therefore created in this sequence, ending with the two fields specific
    // to W3AuthActivity.
    Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    Words2AuthActivity_MembersInjector.injectMFacebookManager(
        instance, facebookManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, zlmcManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameSyncManager(
        instance, gameSyncManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    Words2AuthActivity_MembersInjector.injectMFragmentManager(
        instance, fragmentManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(
        instance, gdprActivityHelperProvider.get());
    // These fields exist only on W3AuthActivity, hence the local helpers rather than the base
    // injector.
    W3AuthActivity_MembersInjector.injectMAuthSessionManager(
        instance, authSessionManagerProvider.get());
    W3AuthActivity_MembersInjector.injectMActivityLifeCycleListener(
        instance, activityLifecycleListenerProvider.get());
  }

  /**
   * Assigns the value exactly as given, with no null check, so the field holds whatever the
   * provider returned.
   */
  public static void injectMAuthSessionManager(
      W3AuthActivity instance, AuthSessionManager authSessionManager) {
    instance.authSessionManager = authSessionManager;
  }

  /**
   * Writes activityLifecycleListener.
   */
  public static void injectMActivityLifeCycleListener(
      W3AuthActivity instance, ActivityLifecycleListener activityLifeCycleListener) {
    instance.activityLifecycleListener = activityLifeCycleListener;
  }
}
