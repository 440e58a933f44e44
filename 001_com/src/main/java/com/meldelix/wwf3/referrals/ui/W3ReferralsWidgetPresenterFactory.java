/*
 * Builds W3ReferralsWidgetPresenter instances when the application and both navigators are known
 * only at the call site. The referral manager, tracking helper, game center and reward use case
 * come from injected providers instead.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3ReferralsWidgetPresenterFactory {
  private final Provider<W3ReferralsManager> referralsManagerProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  @Inject
  public W3ReferralsWidgetPresenterFactory(Provider<W3ReferralsManager> referralsManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameCenter> gameCenterProvider, Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
  }

  /**
   * Each call takes the four provided dependencies with get() and passes all seven arguments in
   * the presenter constructor's order. The presenter it returns has no screen name until
   * setFromScreenName is called.
   */
  public final W3ReferralsWidgetPresenter create(Words2Application application, GameNavigator gameNavigator, W3CreateGameNavigator createGameNavigator) {
    return new W3ReferralsWidgetPresenter(application, referralsManagerProvider.get(), trackHelperProvider.get(), gameNavigator, gameCenterProvider.get(), createGameNavigator, rewardTypeUseCaseProvider.get());
  }
}
