/*
 * Fills RNReferralsBridge's three injectable fields: referrals manager, game center and game
 * navigator factory. The constructor, or create, stores the providers. injectMembers then takes
 * one value from each, in that order, and writes it through a static setter that can also be used
 * on its own.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNReferralsBridge_MembersInjector implements MembersInjector<RNReferralsBridge> {
  public final Provider<W2ReferralsManager> referralsManagerProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * Only stores the providers; none is called until injectMembers. A null provider surfaces as a
   * NullPointerException at that point.
   */
  public RNReferralsBridge_MembersInjector(Provider<W2ReferralsManager> referralsManagerProvider,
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
    return new RNReferralsBridge_MembersInjector(referralsManagerProvider, gameCenterProvider,
        gameNavigatorFactoryProvider);
  }

  /**
   * One get per provider per call. If one throws, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(RNReferralsBridge instance) {
    injectMReferralsManager(instance, referralsManagerProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, shared by injectMembers and any direct caller.
   */
  public static void injectMReferralsManager(RNReferralsBridge instance,
      W2ReferralsManager mReferralsManager) {
    instance.mReferralsManager = mReferralsManager;
  }

  public static void injectMGameCenter(RNReferralsBridge instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMGameNavigatorFactory(RNReferralsBridge instance,
      GameNavigatorFactory mGameNavigatorFactory) {
    instance.mGameNavigatorFactory = mGameNavigatorFactory;
  }
}
