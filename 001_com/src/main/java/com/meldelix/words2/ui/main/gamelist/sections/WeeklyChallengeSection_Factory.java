/*
 * Builds a new WeeklyChallengeSection on every get call, pulling one value from each of five
 * stored providers and passing them in the order of the constructor's parameters. The static
 * create method only wraps the constructor and returns the result as a Factory.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeSection_Factory implements Factory<WeeklyChallengeSection> {
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider;

  private final Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider;

  /**
   * A boxed Boolean that is unboxed when passed to the section's boolean parameter, so a null
   * value would throw NullPointerException in get.
   */
  private final Provider<Boolean> isTabletProvider;

  public WeeklyChallengeSection_Factory(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider,
      Provider<Boolean> isTabletProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get calls it.
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert goalPresenterFactoryProvider != null;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert carouselPresenterProvider != null;
    this.carouselPresenterProvider = carouselPresenterProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public WeeklyChallengeSection get() {
    // Each call queries every provider again, so whether two sections share a manager or presenter
    // depends on how each provider is scoped, not on this factory.
    return new WeeklyChallengeSection(
        challengeManagerProvider.get(),
        goalPresenterFactoryProvider.get(),
        headerPresenterProvider.get(),
        carouselPresenterProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Each call creates a separate factory instance holding the same five providers.
   */
  public static Factory<WeeklyChallengeSection> create(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider,
      Provider<Boolean> isTabletProvider) {
    return new WeeklyChallengeSection_Factory(
        challengeManagerProvider,
        goalPresenterFactoryProvider,
        headerPresenterProvider,
        carouselPresenterProvider,
        isTabletProvider);
  }
}
