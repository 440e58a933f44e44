/*
 * Supplies DailyLoginBonusInfoDialogNavigator instances to Dagger from two providers, one for the
 * hosting activity and one for the grand-prize use case. create wraps the providers, and each get
 * call then resolves both and builds a fresh navigator.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusInfoDialogNavigator_Factory implements Factory<DailyLoginBonusInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> grandPrizeUseCaseProvider;

  public DailyLoginBonusInfoDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> grandPrizeUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.grandPrizeUseCaseProvider = grandPrizeUseCaseProvider;
  }

  @Override
  public DailyLoginBonusInfoDialogNavigator get() {
    // Both providers are resolved on every call, activity first, in constructor order. Whether the
    // same activity or use case comes back each time depends on the providers, not on this class.
    return new DailyLoginBonusInfoDialogNavigator(activityProvider.get(), grandPrizeUseCaseProvider.get());
  }

  public static Factory<DailyLoginBonusInfoDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> grandPrizeUseCaseProvider) {
    return new DailyLoginBonusInfoDialogNavigator_Factory(activityProvider, grandPrizeUseCaseProvider);
  }
}
