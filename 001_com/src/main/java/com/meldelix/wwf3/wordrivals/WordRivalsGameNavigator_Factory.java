/*
 * Dagger factory that builds a WordRivalsGameNavigator with both dependencies resolved from
 * providers at get time. This path takes the activity from activityProvider rather than from a
 * caller argument. Unlike WordRivalsGameNavigatorFactory it applies no null checks, so a null
 * activity or GameCenter reaches the constructor as is.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordRivalsGameNavigator_Factory implements Factory<WordRivalsGameNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public WordRivalsGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public WordRivalsGameNavigator get() {
    return provideInstance(activityProvider, gameCenterProvider);
  }

  public static WordRivalsGameNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    return new WordRivalsGameNavigator_Factory(activityProvider, gameCenterProvider);
  }

  public static WordRivalsGameNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    // Java evaluates arguments left to right, so the activity provider is queried before the
    // GameCenter provider, once each per call.
    return new WordRivalsGameNavigator(activityProvider.get(), gameCenterProvider.get());
  }

  public static WordRivalsGameNavigator newWordRivalsGameNavigator(
      Words2UXBaseActivity currentActivity, GameCenter gameCenter) {
    // Builds directly from values that are already resolved, bypassing both providers.
    return new WordRivalsGameNavigator(currentActivity, gameCenter);
  }
}
