/*
 * Supplies W3ReferralsWidgetPresenterFactory through Dagger's Factory interface. It holds the four
 * dependency providers and, on request, builds a presenter factory around them without resolving
 * any of them.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsWidgetPresenterFactory_Factory implements Factory<W3ReferralsWidgetPresenterFactory> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  /**
   * Keeps the providers themselves rather than their values, so no dependency is resolved until a
   * presenter is created.
   */
  public W3ReferralsWidgetPresenterFactory_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
  }

  @Override
  public final W3ReferralsWidgetPresenterFactory get() {
    // Each get() returns a new presenter factory, but all of them share these same provider
    // objects. Whether presenters receive shared or fresh dependency instances therefore depends
    // on how those providers behave.
    return new W3ReferralsWidgetPresenterFactory(referralsManagerProvider, trackHelperProvider, gameCenterProvider, rewardTypeUseCaseProvider);
  }

  /**
   * Static entry point that wraps the four providers, giving the same result as the constructor.
   */
  public static Factory<W3ReferralsWidgetPresenterFactory> create(
      Provider<W3ReferralsManager> referralsManagerProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    return new W3ReferralsWidgetPresenterFactory_Factory(referralsManagerProvider, trackHelperProvider, gameCenterProvider, rewardTypeUseCaseProvider);
  }
}
