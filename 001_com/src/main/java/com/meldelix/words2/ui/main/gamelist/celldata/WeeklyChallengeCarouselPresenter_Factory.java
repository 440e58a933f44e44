/*
 * Dagger factory for WeeklyChallengeCarouselPresenter. Each get call reads the is_tablet Boolean
 * and the currency-source use case from their providers and builds a new presenter. It then runs
 * the members injector on that presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.economy.usecase.GetCurrencySourceUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselPresenter_Factory
    implements Factory<WeeklyChallengeCarouselPresenter> {
  private final MembersInjector<WeeklyChallengeCarouselPresenter> membersInjector;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider;

  public WeeklyChallengeCarouselPresenter_Factory(
      MembersInjector<WeeklyChallengeCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider) {
    // These checks apply only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert currencySourceUseCaseProvider != null;
    this.currencySourceUseCaseProvider = currencySourceUseCaseProvider;
  }

  @Override
  public final WeeklyChallengeCarouselPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WeeklyChallengeCarouselPresenter(
            isTabletProvider.get(), 
            currencySourceUseCaseProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<WeeklyChallengeCarouselPresenter> create(
      MembersInjector<WeeklyChallengeCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider) {
    return new WeeklyChallengeCarouselPresenter_Factory(membersInjector, isTabletProvider, currencySourceUseCaseProvider);
  }
}
