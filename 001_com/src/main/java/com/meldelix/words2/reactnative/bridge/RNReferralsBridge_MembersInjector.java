/*
 * Fills the three injected fields of an RNReferralsBridge from Dagger providers. The constructor
 * and create only store one Provider per dependency; injectMembers then pulls a value from each
 * provider and hands it to the matching static inject method, which writes straight into the
 * bridge's field.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNReferralsBridge_MembersInjector implements MembersInjector<RNReferralsBridge> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public RNReferralsBridge_MembersInjector(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  public static MembersInjector<RNReferralsBridge> create(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new RNReferralsBridge_MembersInjector(
        referralsManagerProvider, gameCenterProvider, gameNavigatorFactoryProvider);
  }

  /**
   * Assigns the referrals manager, game center and navigator factory in that order; if a provider
   * throws, the fields after it are left unassigned.
   */
  @Override
  public final void injectMembers(RNReferralsBridge instance) {
    injectMReferralsManager(instance, referralsManagerProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
  }

  /**
   * Writes the field directly, so this relies on mReferralsManager being reachable from this
   * package; the setter can also be called alone to replace just this one dependency.
   */
  public static void injectMReferralsManager(
      RNReferralsBridge instance, W2ReferralsManager mReferralsManager) {
    instance.mReferralsManager = mReferralsManager;
  }

  public static void injectMGameCenter(RNReferralsBridge instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMGameNavigatorFactory(
      RNReferralsBridge instance, GameNavigatorFactory mGameNavigatorFactory) {
    instance.mGameNavigatorFactory = mGameNavigatorFactory;
  }
}
