/*
 * Dagger factory that builds GameboardInterstitialDelegate from four providers, one per
 * constructor argument. get() forwards to provideInstance, which pulls a value from each provider
 * and calls the constructor, so each get() call makes a new instance. create wraps the providers
 * in a factory, and newGameboardInterstitialDelegate builds directly from values already in hand.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardInterstitialDelegate_Factory implements Factory<GameboardInterstitialDelegate> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  public final Provider<Words2Application> applicationProvider;

  public final Provider<RNSettingsManager> settingsManagerProvider;

  public final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public GameboardInterstitialDelegate_Factory(Provider<Words2Application> applicationProvider,
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public GameboardInterstitialDelegate get() {
    // Every call resolves all four providers again and constructs a fresh delegate.
    return provideInstance(
        applicationProvider, settingsManagerProvider, connectivityManagerProvider, adsManagerProvider);
  }

  public static GameboardInterstitialDelegate_Factory create(
      Provider<Words2Application> applicationProvider,
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new GameboardInterstitialDelegate_Factory(
        applicationProvider, settingsManagerProvider, connectivityManagerProvider, adsManagerProvider);
  }

  /**
   * Constructs from ready values, skipping providers entirely.
   */
  public static GameboardInterstitialDelegate newGameboardInterstitialDelegate(
      Words2Application mWords2Application,
      RNSettingsManager mSettingsManager,
      Words2ConnectivityManager connectivityManager,
      AdsManager adsManager) {
    return new GameboardInterstitialDelegate(
        mWords2Application, mSettingsManager, connectivityManager, adsManager);
  }

  public static GameboardInterstitialDelegate provideInstance(
      Provider<Words2Application> applicationProvider,
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    // Provider values are read in constructor-argument order: application, settings, connectivity,
    // ads manager.
    return new GameboardInterstitialDelegate(
        applicationProvider.get(),
        settingsManagerProvider.get(),
        connectivityManagerProvider.get(),
        adsManagerProvider.get());
  }
}
