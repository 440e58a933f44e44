/*
 * Dagger factory for WeeklyChallengeCarouselPresenter that builds a new presenter on each get call
 * from a tablet flag and a currency source use case provider.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselPresenter_Factory implements Factory<WeeklyChallengeCarouselPresenter> {
  /**
   * Provides the value injected as "is_tablet"; it is read on every get call.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;

  public WeeklyChallengeCarouselPresenter_Factory(
      Provider<Boolean> isTabletProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    this.isTabletProvider = isTabletProvider;
    this.getCurrencySourceUseCaseProvider = getCurrencySourceUseCaseProvider;
  }

  @Override
  public final WeeklyChallengeCarouselPresenter get() {
    // Argument order matches the injected constructor: tablet flag first, then the use case.
    return new WeeklyChallengeCarouselPresenter(isTabletProvider.get(), getCurrencySourceUseCaseProvider.get());
  }

  public static Factory<WeeklyChallengeCarouselPresenter> create(
      Provider<Boolean> isTabletProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    return new WeeklyChallengeCarouselPresenter_Factory(isTabletProvider, getCurrencySourceUseCaseProvider);
  }
}
