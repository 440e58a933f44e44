/*
 * Dagger factory for WeeklyChallengeCarouselSection: it holds one provider per constructor
 * argument, and each get() asks every provider again and builds a new section from the results.
 * Unlike the presenter factory, it has no members-injection step, so the section is complete once
 * its constructor returns. The static create method only wraps the five providers; nothing is
 * resolved until get() runs.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselSection_Factory
    implements Factory<WeeklyChallengeCarouselSection> {
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider;

  private final Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider;

  private final Provider<Boolean> isTabletProvider;

  public WeeklyChallengeCarouselSection_Factory(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and only
    // fails when get() dereferences it.
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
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
  public WeeklyChallengeCarouselSection get() {
    // The section's constructor changes the header's offline overlay and keeps both header and
    // carousel, so whether two sections share them depends on how those providers are bound.
    return new WeeklyChallengeCarouselSection(
        weeklyChallengeManagerProvider.get(),
        goalPresenterFactoryProvider.get(),
        headerPresenterProvider.get(),
        carouselPresenterProvider.get(),
        isTabletProvider.get());
  }

  public static Factory<WeeklyChallengeCarouselSection> create(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider,
      Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider,
      Provider<Boolean> isTabletProvider) {
    return new WeeklyChallengeCarouselSection_Factory(
        weeklyChallengeManagerProvider,
        goalPresenterFactoryProvider,
        headerPresenterProvider,
        carouselPresenterProvider,
        isTabletProvider);
  }
}
