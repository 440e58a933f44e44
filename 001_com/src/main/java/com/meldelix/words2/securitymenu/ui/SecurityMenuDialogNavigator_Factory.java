/*
 * Dagger factory that builds SecurityMenuDialogNavigator directly. Unlike the hand-written
 * navigator factory, it gets the activity from a provider instead of from the caller.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityMenuDialogNavigator_Factory implements Factory<SecurityMenuDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  private final Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider;

  public SecurityMenuDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider,
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider) {
    this.activityProvider = activityProvider;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public final SecurityMenuDialogNavigator get() {
    // Every call resolves all three providers and constructs a new navigator, so the navigator is
    // bound to whatever activity the activity provider returns at that moment.
    return new SecurityMenuDialogNavigator(
        activityProvider.get(),
        activityNavigatorFactoryProvider.get(),
        presenterFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static Factory<SecurityMenuDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider,
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider) {
    return new SecurityMenuDialogNavigator_Factory(
        activityProvider, activityNavigatorFactoryProvider, presenterFactoryProvider);
  }
}
