/*
 * Dagger factory that produces OfflineDialogNavigator instances, resolving both the activity and
 * the navigator factory from providers.
 */
package com.meldelix.words2.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigator_Factory implements Factory<OfflineDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  public OfflineDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigator get() {
    // Both providers are queried on every get(), and a new navigator is returned each time; here
    // the activity comes from a Provider, whereas OfflineDialogNavigatorFactory.create() takes it
    // as an argument.
    return new OfflineDialogNavigator(activityProvider.get(), navigatorFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving them.
   */
  public static Factory<OfflineDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigator_Factory(activityProvider, navigatorFactoryProvider);
  }
}
