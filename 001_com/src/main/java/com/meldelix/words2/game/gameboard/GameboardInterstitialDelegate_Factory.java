/*
 * Supplies GameboardInterstitialDelegate instances through the dagger Factory interface, pulling
 * the application and settings manager from their providers on each request.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardInterstitialDelegate_Factory implements Factory<GameboardInterstitialDelegate> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;

  public GameboardInterstitialDelegate_Factory(Provider<Words2Application> applicationProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public final GameboardInterstitialDelegate get() {
    // Each call builds a new delegate; initialize is not called here, so the caller must call it.
    return new GameboardInterstitialDelegate(applicationProvider.get(), settingsManagerProvider.get());
  }

  public static Factory<GameboardInterstitialDelegate> create(Provider<Words2Application> applicationProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    return new GameboardInterstitialDelegate_Factory(applicationProvider, settingsManagerProvider);
  }
}
