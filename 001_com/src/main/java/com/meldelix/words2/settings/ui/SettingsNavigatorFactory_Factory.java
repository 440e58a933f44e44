/*
 * Dagger factory that makes a new SettingsNavigatorFactory on every get(). It hands over the
 * application provider itself rather than a resolved application. The application is therefore
 * fetched only later, each time that factory creates a navigator.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigatorFactory_Factory
    implements Factory<SettingsNavigatorFactory> {
  private final Provider<Words2Application> applicationProvider;

  public SettingsNavigatorFactory_Factory(
      Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final SettingsNavigatorFactory get() {
    return
        new SettingsNavigatorFactory(
            applicationProvider);
  }

  public static Factory<SettingsNavigatorFactory>
      create(Provider<Words2Application> applicationProvider) {
    return new SettingsNavigatorFactory_Factory(applicationProvider);
  }
}
