/*
 * Dagger Factory that builds a WeeklyChallengeGoalPresenterFactory from five providers. Each get()
 * call asks every provider for a value and passes the results to the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so values are looked up when get() runs, not when this
 * object is built.
 */
public final class WeeklyChallengeGoalPresenterFactory_Factory implements Factory<WeeklyChallengeGoalPresenterFactory> {
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;
  private final Provider<W2BadgeManager> badgeManagerProvider;
  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Boolean> showAdsProvider;

  public WeeklyChallengeGoalPresenterFactory_Factory(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> showAdsProvider) {  
    // The null checks run only when Java assertions are enabled; otherwise a null provider passes
    // through and fails later in get().
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert showAdsProvider != null;
    this.showAdsProvider = showAdsProvider;
  }

  @Override
  public final WeeklyChallengeGoalPresenterFactory get() {  
    // Each call builds a new factory, and that constructor registers the factory with the
    // challenge manager every time. The Boolean from showAdsProvider is unboxed with booleanValue,
    // so a null value throws a NullPointerException here.
    return new WeeklyChallengeGoalPresenterFactory(
        challengeManagerProvider.get(), badgeManagerProvider.get(), navigatorProvider.get(), eventBusProvider.get(), showAdsProvider.get().booleanValue());
  }

  /**
   * Static entry point that wraps the five providers in a new instance of this factory class.
   */
  public static Factory<WeeklyChallengeGoalPresenterFactory> create(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> showAdsProvider) {  
    return new WeeklyChallengeGoalPresenterFactory_Factory(challengeManagerProvider, badgeManagerProvider, navigatorProvider, eventBusProvider, showAdsProvider);
  }
}
