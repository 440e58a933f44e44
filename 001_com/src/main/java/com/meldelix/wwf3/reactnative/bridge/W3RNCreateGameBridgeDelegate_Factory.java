/*
 * Dagger factory that holds providers for the application and the game navigator factory, and on
 * each get() builds a new W3RNCreateGameBridgeDelegate from their current values.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNCreateGameBridgeDelegate_Factory implements Factory<W3RNCreateGameBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public W3RNCreateGameBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  /**
   * Both providers are queried on each call, so any sharing of the two dependencies comes from
   * their own bindings, not from this factory.
   */
  @Override
  public W3RNCreateGameBridgeDelegate get() {
    return new W3RNCreateGameBridgeDelegate(applicationProvider.get(), gameNavigatorFactoryProvider.get());
  }

  /**
   * Static entry that wraps the two providers without querying them.
   */
  public static Factory<W3RNCreateGameBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new W3RNCreateGameBridgeDelegate_Factory(applicationProvider, gameNavigatorFactoryProvider);
  }
}
