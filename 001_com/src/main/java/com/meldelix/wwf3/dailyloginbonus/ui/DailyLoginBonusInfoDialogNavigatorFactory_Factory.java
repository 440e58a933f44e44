/*
 * Supplies DailyLoginBonusInfoDialogNavigatorFactory instances to Dagger. Its only dependency is a
 * Provider of the grand-prize use case. Each get call builds a new navigator factory, and create
 * is the static entry that wraps a given provider.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusInfoDialogNavigatorFactory_Factory implements Factory<DailyLoginBonusInfoDialogNavigatorFactory> {
  private final Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> grandPrizeUseCaseProvider;

  public DailyLoginBonusInfoDialogNavigatorFactory_Factory(
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> grandPrizeUseCaseProvider) {
    this.grandPrizeUseCaseProvider = grandPrizeUseCaseProvider;
  }

  @Override
  public DailyLoginBonusInfoDialogNavigatorFactory get() {
    // The provider itself is passed on rather than a resolved use case, so no use case is obtained
    // here.
    return new DailyLoginBonusInfoDialogNavigatorFactory(grandPrizeUseCaseProvider);
  }

  public static Factory<DailyLoginBonusInfoDialogNavigatorFactory> create(
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> grandPrizeUseCaseProvider) {
    return new DailyLoginBonusInfoDialogNavigatorFactory_Factory(grandPrizeUseCaseProvider);
  }
}
