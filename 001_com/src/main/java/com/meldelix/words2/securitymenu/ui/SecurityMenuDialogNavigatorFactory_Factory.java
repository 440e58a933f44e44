/*
 * Dagger factory that produces SecurityMenuDialogNavigatorFactory instances from two providers.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityMenuDialogNavigatorFactory_Factory implements Factory<SecurityMenuDialogNavigatorFactory> {
  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  private final Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider;

  public SecurityMenuDialogNavigatorFactory_Factory(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider,
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider) {
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public final SecurityMenuDialogNavigatorFactory get() {
    // The providers themselves are handed over, not their values, so nothing is resolved until the
    // navigator factory's create runs. Each get() returns a new instance.
    return new SecurityMenuDialogNavigatorFactory(
        activityNavigatorFactoryProvider, presenterFactoryProvider);
  }

  /**
   * Static entry point that the dependency graph uses to wrap the two providers; it is equivalent
   * to calling the constructor.
   */
  public static Factory<SecurityMenuDialogNavigatorFactory> create(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider,
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider) {
    return new SecurityMenuDialogNavigatorFactory_Factory(
        activityNavigatorFactoryProvider, presenterFactoryProvider);
  }
}
