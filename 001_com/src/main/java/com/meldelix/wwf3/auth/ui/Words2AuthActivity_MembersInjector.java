/*
 * Holds ten providers for Words2AuthActivity's dependencies and, when injectMembers runs, asks
 * each provider for an instance and passes it to a matching static setter that writes it into the
 * activity. The constructor and the create factory only store providers. Nothing is fetched until
 * injection, so every injectMembers call resolves its dependencies at that moment. Whether a
 * provider hands back a fresh or a shared instance depends on how it is bound in the Dagger
 * component. The setters write straight into the activity's fields, so those fields cannot be
 * private to the activity.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Words2AuthActivity_MembersInjector implements MembersInjector<Words2AuthActivity> {
  /**
   * Providers are kept instead of resolved objects so that lookup waits until injection. All ten
   * fields are set once in the constructor and never reassigned.
   */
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

  /**
   * Stores each provider exactly as given, with no null checks. A null provider only fails later,
   * with a NullPointerException when injectMembers calls get on it.
   */
  public Words2AuthActivity_MembersInjector(Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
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
  }

  /**
   * Static factory used by the component; it mirrors the constructor's parameter order one to one
   * and adds no logic of its own.
   */
  public static MembersInjector<Words2AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
    return new Words2AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, gameSyncManagerProvider, gameObserversProvider, fragmentManagerProvider, gdprActivityHelperProvider, performanceMetricsManagerProvider);
  }

  /**
   * Resolves the providers in declaration order, so any side effects of creating dependencies
   * happen in this order. If a provider throws partway, the fields injected before it stay set and
   * the later ones are left untouched.
   */
  @Override
  public void injectMembers(Words2AuthActivity instance) {
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
    injectMPerformanceMetricsManager(instance, performanceMetricsManagerProvider.get());
  }

  /**
   * The setters are public and static so they can be called for a single field without building an
   * injector, for example when wiring an activity by hand.
   */
  public static void injectMUtilityCenter(Words2AuthActivity instance,
      IUtilityCenter mUtilityCenter) {
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMGameCenter(Words2AuthActivity instance, GameCenter mGameCenter) {
    Objects.requireNonNull(instance);
  }

  /**
   * Plain field writes: a null value is stored as is and overwrites whatever the activity held
   * before.
   */
  public static void injectMFacebookManager(Words2AuthActivity instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2AuthActivity instance,
      ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMZLMCManager(Words2AuthActivity instance, ZLMCManager mZLMCManager) {
    instance.zlmcManager = mZLMCManager;
  }

  public static void injectMGameSyncManager(Words2AuthActivity instance,
      GameSyncManager mGameSyncManager) {
    Objects.requireNonNull(instance);
  }

  /**
   * Each call replaces the previous reference, so injecting the same activity twice leaves it
   * holding the instances from the second call.
   */
  public static void injectMGameObservers(Words2AuthActivity instance,
      GameObservers mGameObservers) {
    instance.gameObservers = mGameObservers;
  }

  public static void injectMFragmentManager(Words2AuthActivity instance,
      FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }

  public static void injectMGdprActivityHelper(Words2AuthActivity instance,
      GdprActivityHelper mGdprActivityHelper) {
    instance.gdprActivityHelper = mGdprActivityHelper;
  }

  public static void injectMPerformanceMetricsManager(Words2AuthActivity instance,
      WFPerformanceMetricsManager mPerformanceMetricsManager) {
    instance.performanceMetricsManager = mPerformanceMetricsManager;
  }
}
