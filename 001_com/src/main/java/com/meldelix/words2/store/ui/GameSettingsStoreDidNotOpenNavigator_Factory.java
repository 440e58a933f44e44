/*
 * Dagger factory that builds a new GameSettingsStoreDidNotOpenNavigator for the activity supplied
 * by its provider.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSettingsStoreDidNotOpenNavigator_Factory implements Factory<GameSettingsStoreDidNotOpenNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public GameSettingsStoreDidNotOpenNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GameSettingsStoreDidNotOpenNavigator get() {
    // The activity provider is queried on each call, so each navigator gets whatever activity it
    // supplies at that moment.
    return new GameSettingsStoreDidNotOpenNavigator(activityProvider.get());
  }

  public static Factory<GameSettingsStoreDidNotOpenNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new GameSettingsStoreDidNotOpenNavigator_Factory(activityProvider);
  }
}
