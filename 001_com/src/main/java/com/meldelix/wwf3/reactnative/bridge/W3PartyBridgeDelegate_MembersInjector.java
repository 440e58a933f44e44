/*
 * Fills the game center and React Native helper fields of an existing W3PartyBridgeDelegate from
 * two Dagger providers. injectMembers takes one value from each provider per call and passes it to
 * a static setter, and other code can call those setters directly to set a single field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3PartyBridgeDelegate_MembersInjector implements MembersInjector<W3PartyBridgeDelegate> {
  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public W3PartyBridgeDelegate_MembersInjector(Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  public static MembersInjector<W3PartyBridgeDelegate> create(
      Provider<GameCenter> gameCenterProvider, Provider<RNHelper> rnHelperProvider) {
    return new W3PartyBridgeDelegate_MembersInjector(gameCenterProvider, rnHelperProvider);
  }

  @Override
  public void injectMembers(W3PartyBridgeDelegate instance) {
    // The game center is set before the helper, and each call asks both providers again, so an
    // unscoped provider supplies new objects on every injection.
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  public static void injectMGameCenter(W3PartyBridgeDelegate instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMRNHelper(W3PartyBridgeDelegate instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }
}
