/*
 * Implements Dagger's Factory for W3GameModeDataHelper. It holds a GameCenter provider, and each
 * call to get builds a new helper from whatever that provider returns at that moment.
 */
package com.meldelix.wwf3.gameboard;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameModeDataHelper_Factory implements Factory<W3GameModeDataHelper> {
  public final Provider<GameCenter> gameCenterProvider;

  public W3GameModeDataHelper_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public W3GameModeDataHelper get() {
    // Each call goes through provideInstance, so the provider is asked for a GameCenter every
    // time.
    return provideInstance(gameCenterProvider);
  }

  public static W3GameModeDataHelper provideInstance(Provider<GameCenter> gameCenterProvider) {
    return new W3GameModeDataHelper(gameCenterProvider.get());
  }

  public static W3GameModeDataHelper_Factory create(Provider<GameCenter> gameCenterProvider) {
    return new W3GameModeDataHelper_Factory(gameCenterProvider);
  }

  /** Proxies {@link W3GameModeDataHelper#W3GameModeDataHelper(GameCenter)}. */
  public static W3GameModeDataHelper newW3GameModeDataHelper(GameCenter gameCenter) {
    // Builds the helper directly from an already resolved GameCenter, without using any provider.
    return new W3GameModeDataHelper(gameCenter);
  }
}
