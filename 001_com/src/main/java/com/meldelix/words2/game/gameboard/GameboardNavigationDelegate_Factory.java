/*
 * Builds a GameboardNavigationDelegate for Dagger injection: each get call takes one value from
 * each of the three providers and passes them to the constructor. The static create method only
 * wraps the providers and keeps no instance, so any single-instance scoping comes from the
 * injector using this factory.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardNavigationDelegate_Factory implements Factory<GameboardNavigationDelegate> {
  private final Provider<Words2Application> appProvider;

  private final Provider<ReactNativeEOSConfig> eosConfigProvider;

  private final Provider<TheirProfileNavigatorFactory> profileNavigatorFactoryProvider;

  public GameboardNavigationDelegate_Factory(Provider<Words2Application> appProvider, Provider<ReactNativeEOSConfig> eosConfigProvider, Provider<TheirProfileNavigatorFactory> profileNavigatorFactoryProvider) {
    this.appProvider = appProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
  }

  @Override
  public GameboardNavigationDelegate get() {
    // Arguments go in the constructor's order, application, config, navigator factory, which
    // matches the field order here.
    return new GameboardNavigationDelegate(appProvider.get(), eosConfigProvider.get(), profileNavigatorFactoryProvider.get());
  }

  public static Factory<GameboardNavigationDelegate> create(Provider<Words2Application> appProvider, Provider<ReactNativeEOSConfig> eosConfigProvider, Provider<TheirProfileNavigatorFactory> profileNavigatorFactoryProvider) {
    return new GameboardNavigationDelegate_Factory(appProvider, eosConfigProvider, profileNavigatorFactoryProvider);
  }
}
