/*
 * Lets Dagger build W3ReferralsWidgetPresenter directly through its @Inject constructor. All seven
 * dependencies, including the application and both navigators, come from providers. Unlike
 * W3ReferralsWidgetPresenterFactory, the caller supplies no arguments, so the graph itself must
 * provide Words2Application, GameNavigator and W3CreateGameNavigator.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsWidgetPresenter_Factory implements Factory<W3ReferralsWidgetPresenter> {
  /**
   * Holds one provider per constructor parameter. They are only stored here and are first queried
   * in get().
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<W3CreateGameNavigator> createGameNavigatorProvider;

  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  public W3ReferralsWidgetPresenter_Factory(Provider<Words2Application> appProvider, 
      Provider<W3ReferralsManager> referralsManagerProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<GameNavigator> gameNavigatorProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<W3CreateGameNavigator> createGameNavigatorProvider, 
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    this.appProvider = appProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
  }

  @Override
  public final W3ReferralsWidgetPresenter get() {
    // Each get() produces a new presenter and queries every provider once, in the constructor's
    // parameter order. The new presenter's fromScreenName remains null.
    return new W3ReferralsWidgetPresenter(appProvider.get(), referralsManagerProvider.get(), trackHelperProvider.get(), gameNavigatorProvider.get(), gameCenterProvider.get(), createGameNavigatorProvider.get(), rewardTypeUseCaseProvider.get());
  }

  /**
   * Static shortcut that builds this factory from the seven providers, the same as calling the
   * constructor.
   */
  public static Factory<W3ReferralsWidgetPresenter> create(
      Provider<Words2Application> appProvider, 
      Provider<W3ReferralsManager> referralsManagerProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<GameNavigator> gameNavigatorProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<W3CreateGameNavigator> createGameNavigatorProvider, 
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    return new W3ReferralsWidgetPresenter_Factory(appProvider, referralsManagerProvider, trackHelperProvider, gameNavigatorProvider, gameCenterProvider, createGameNavigatorProvider, rewardTypeUseCaseProvider);
  }
}
