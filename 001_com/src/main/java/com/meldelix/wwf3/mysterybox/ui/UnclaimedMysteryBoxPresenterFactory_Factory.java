/*
 * Supplies UnclaimedMysteryBoxPresenterFactory to the dependency graph. It keeps the four
 * providers and passes the providers themselves, not their values, into each factory it builds. As
 * a result, the presenter's dependencies are resolved only when a presenter is created.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.rewarddrawer.RewardDrawerTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnclaimedMysteryBoxPresenterFactory_Factory implements Factory<UnclaimedMysteryBoxPresenterFactory> {
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  public UnclaimedMysteryBoxPresenterFactory_Factory(
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public UnclaimedMysteryBoxPresenterFactory get() {
    // Returns a new factory on every call; all of them share the same providers.
    return new UnclaimedMysteryBoxPresenterFactory(navigatorFactoryProvider, applicationProvider, flowFinishedUseCaseProvider, taxonomyHelperProvider);
  }

  public static Factory<UnclaimedMysteryBoxPresenterFactory> create(
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {
    // Static entry point that only wraps the providers; nothing is read from them here.
    return new UnclaimedMysteryBoxPresenterFactory_Factory(navigatorFactoryProvider, applicationProvider, flowFinishedUseCaseProvider, taxonomyHelperProvider);
  }
}
