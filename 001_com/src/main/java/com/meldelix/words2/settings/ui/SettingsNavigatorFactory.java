/*
 * Builds SettingsNavigator objects for an activity chosen at call time, fetching the application
 * from its provider on every create call rather than once when the factory is made.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SettingsNavigatorFactory {
  private final Provider<Words2Application> applicationProvider;

  @Inject
  public SettingsNavigatorFactory(
      Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public final SettingsNavigator create(Words2UXBaseActivity activity) {
    return new SettingsNavigator(activity, applicationProvider.get());
  }
}
