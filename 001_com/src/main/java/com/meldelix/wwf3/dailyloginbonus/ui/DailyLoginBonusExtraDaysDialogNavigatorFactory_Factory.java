/*
 * Builds DailyLoginBonusExtraDaysDialogNavigatorFactory for Dagger, handing over the
 * UIStringFactory provider itself instead of a resolved value, so the string factory is looked up
 * when each navigator is created. Every get() returns a new navigator factory.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory implements Factory<DailyLoginBonusExtraDaysDialogNavigatorFactory> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public DailyLoginBonusExtraDaysDialogNavigatorFactory get() {
    return new DailyLoginBonusExtraDaysDialogNavigatorFactory(uiStringFactoryProvider);
  }

  public static Factory<DailyLoginBonusExtraDaysDialogNavigatorFactory> create(Provider<UIStringFactory> uiStringFactoryProvider) {
    return new DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory(uiStringFactoryProvider);
  }
}
