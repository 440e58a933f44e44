/*
 * Builds a LanguageSelectorActivityNavigator by taking the activity from the held provider at each
 * get call, so each navigator binds to whatever activity that provider yields at that moment.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSelectorActivityNavigator_Factory implements Factory<LanguageSelectorActivityNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public LanguageSelectorActivityNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LanguageSelectorActivityNavigator get() {
    return new LanguageSelectorActivityNavigator(activityProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<LanguageSelectorActivityNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new LanguageSelectorActivityNavigator_Factory(activityProvider);
  }
}
