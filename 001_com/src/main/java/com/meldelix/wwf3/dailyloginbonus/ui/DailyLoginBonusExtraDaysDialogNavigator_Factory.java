/*
 * Builds DailyLoginBonusExtraDaysDialogNavigator for Dagger by resolving the activity and string
 * factory providers on every get(). Each call therefore makes a new navigator bound to whatever
 * activity the provider returns at that moment, and create is a static equivalent of the
 * constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusExtraDaysDialogNavigator_Factory implements Factory<DailyLoginBonusExtraDaysDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public DailyLoginBonusExtraDaysDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<UIStringFactory> uiStringFactoryProvider) {
    this.activityProvider = activityProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public DailyLoginBonusExtraDaysDialogNavigator get() {
    // Arguments follow the navigator constructor: activity first, then string factory.
    return new DailyLoginBonusExtraDaysDialogNavigator(activityProvider.get(), uiStringFactoryProvider.get());
  }

  public static Factory<DailyLoginBonusExtraDaysDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<UIStringFactory> uiStringFactoryProvider) {
    return new DailyLoginBonusExtraDaysDialogNavigator_Factory(activityProvider, uiStringFactoryProvider);
  }
}
