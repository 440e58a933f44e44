/*
 * Builds W3PartyBridgeDelegate instances. get delegates to provideInstance, which constructs a new
 * delegate and then sets mGameCenter and mRNHelper through W3PartyBridgeDelegate_MembersInjector,
 * using one value from each provider. The factory itself keeps no cache, so each get call yields a
 * new object.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3PartyBridgeDelegate_Factory implements Factory<W3PartyBridgeDelegate> {
  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public W3PartyBridgeDelegate_Factory(Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3PartyBridgeDelegate get() {
    return provideInstance(gameCenterProvider, rnHelperProvider);
  }

  public static W3PartyBridgeDelegate_Factory create(Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W3PartyBridgeDelegate_Factory(gameCenterProvider, rnHelperProvider);
  }

  public static W3PartyBridgeDelegate provideInstance(Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // The constructor runs first, so its own injection happens before these two assignments
    // overwrite the same fields.
    W3PartyBridgeDelegate instance = newW3PartyBridgeDelegate();
    W3PartyBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3PartyBridgeDelegate_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    return instance;
  }

  public static W3PartyBridgeDelegate newW3PartyBridgeDelegate() {
    return new W3PartyBridgeDelegate();
  }
}
