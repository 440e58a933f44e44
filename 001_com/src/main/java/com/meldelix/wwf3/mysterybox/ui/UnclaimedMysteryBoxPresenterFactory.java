/*
 * Builds UnclaimedMysteryBoxPresenter instances by combining injected dependencies with the id
 * list and plural text resource passed to each call. The dependencies are held as providers and
 * are read when create runs, not when this factory is built.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.rewarddrawer.RewardDrawerTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UnclaimedMysteryBoxPresenterFactory {
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public UnclaimedMysteryBoxPresenterFactory(
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call reads every provider once and passes the list on as given; the presenter takes its
   * count from the list's size at this moment.
   */
  public UnclaimedMysteryBoxPresenter create(List<Long> claimableIds, int textResId) {
    return new UnclaimedMysteryBoxPresenter(navigatorFactoryProvider.get(), applicationProvider.get(), flowFinishedUseCaseProvider.get(), taxonomyHelperProvider.get(), claimableIds, textResId);
  }
}
