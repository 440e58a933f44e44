/*
 * Supplies W3AchievementsRNBridge instances to Dagger by holding one Provider for each of the
 * bridge's thirteen constructor dependencies. The constructor and the static create method only
 * store the providers, and nothing is resolved until get() runs. Each get() requests a value from
 * every provider, in the bridge constructor's parameter order, and builds a new bridge from them.
 * get() itself keeps no instance.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3AchievementsRNBridge_Factory implements Factory<W3AchievementsRNBridge> {
  /**
   * Providers are stored instead of resolved values, so each dependency is requested only when
   * get() runs, and again on every later call.
   */
  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  private final Provider<AchievementTiersCarouselDialogNavigatorFactory> tiersCarouselNavigatorFactoryProvider;

  private final Provider<AchievementBookDetailDialogNavigatorFactory> bookDetailNavigatorFactoryProvider;

  private final Provider<AchievementsProfileCardBrowserNavigatorFactory>
      profileCardBrowserNavigatorFactoryProvider;

  /**
   * Yields the factory whose create method the bridge calls with the current activity each time
   * the list screen is requested.
   */
  private final Provider<AchievementsListNavigatorFactory> listNavigatorFactoryProvider;

  private final Provider<AchievementsMapNavigatorFactory> mapNavigatorFactoryProvider;

  /**
   * Supplies the application object whose current activity the bridge uses to create each
   * navigator.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  /**
   * Named uiManager here but passed to the bridge parameter achievementsUIManager. The bridge
   * reads its list and map badge counts from it once, when constructed.
   */
  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  /**
   * Source of the clock the bridge uses to stamp the last progress fetch time.
   */
  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<AchievementsListPopupManager>
      listPopupManagerProvider;

  /**
   * Stores each provider unchanged, with no call and no null check, so a missing provider surfaces
   * only when get() runs.
   */
  public W3AchievementsRNBridge_Factory(
      Provider<AchievementsEOSConfig> achievementsEOSConfigProvider,
      Provider<AchievementTiersCarouselDialogNavigatorFactory> tiersCarouselNavigatorFactoryProvider,
      Provider<AchievementBookDetailDialogNavigatorFactory> bookDetailNavigatorFactoryProvider,
      Provider<AchievementsProfileCardBrowserNavigatorFactory> profileCardBrowserNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> listNavigatorFactoryProvider,
      Provider<AchievementsMapNavigatorFactory> mapNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<AchievementsListPopupManager> listPopupManagerProvider) {
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
    this.tiersCarouselNavigatorFactoryProvider = tiersCarouselNavigatorFactoryProvider;
    this.bookDetailNavigatorFactoryProvider = bookDetailNavigatorFactoryProvider;
    this.profileCardBrowserNavigatorFactoryProvider = profileCardBrowserNavigatorFactoryProvider;
    this.listNavigatorFactoryProvider = listNavigatorFactoryProvider;
    this.mapNavigatorFactoryProvider = mapNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.listPopupManagerProvider = listPopupManagerProvider;
  }

  @Override
  public final W3AchievementsRNBridge get() {
    // Arguments follow the bridge constructor's thirteen parameters in order. All thirteen types
    // differ, so a reordering fails to compile rather than miswiring a dependency.
    return new W3AchievementsRNBridge(
        achievementsEOSConfigProvider.get(),
        tiersCarouselNavigatorFactoryProvider.get(),
        bookDetailNavigatorFactoryProvider.get(),
        profileCardBrowserNavigatorFactoryProvider.get(),
        listNavigatorFactoryProvider.get(),
        mapNavigatorFactoryProvider.get(),
        applicationProvider.get(),
        rnHelperProvider.get(),
        rnUtilityHelperProvider.get(),
        uiManagerProvider.get(),
        achievementsRepositoryProvider.get(),
        systemTimeProviderProvider.get(),
        listPopupManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the result typed as
   * Factory<W3AchievementsRNBridge>, so callers depend only on that interface.
   */
  public static Factory<W3AchievementsRNBridge> create(
      Provider<AchievementsEOSConfig> achievementsEOSConfigProvider,
      Provider<AchievementTiersCarouselDialogNavigatorFactory> tiersCarouselNavigatorFactoryProvider,
      Provider<AchievementBookDetailDialogNavigatorFactory> bookDetailNavigatorFactoryProvider,
      Provider<AchievementsProfileCardBrowserNavigatorFactory> profileCardBrowserNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> listNavigatorFactoryProvider,
      Provider<AchievementsMapNavigatorFactory> mapNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<AchievementsListPopupManager> listPopupManagerProvider) {
    // Passes the providers through in the order the constructor declares them and, like the
    // constructor, calls none of them.
    return new W3AchievementsRNBridge_Factory(
        achievementsEOSConfigProvider,
        tiersCarouselNavigatorFactoryProvider,
        bookDetailNavigatorFactoryProvider,
        profileCardBrowserNavigatorFactoryProvider,
        listNavigatorFactoryProvider,
        mapNavigatorFactoryProvider,
        applicationProvider,
        rnHelperProvider,
        rnUtilityHelperProvider,
        uiManagerProvider,
        achievementsRepositoryProvider,
        systemTimeProviderProvider,
        listPopupManagerProvider);
  }
}
