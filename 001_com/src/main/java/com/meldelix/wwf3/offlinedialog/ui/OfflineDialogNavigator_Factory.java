/*
 * Dagger factory that builds OfflineDialogNavigator from an activity provider and a
 * navigator-factory provider, resolving both on each get(). Each call therefore yields a new
 * navigator bound to whatever activity the provider returns at that moment. A null activity is
 * accepted, and the navigator then does nothing when executed.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigator_Factory implements Factory<OfflineDialogNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  public OfflineDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigator get() {
    return provideInstance(activityProvider, activityNavigatorFactoryProvider);
  }

  /**
   * Resolves the activity before the navigator factory and passes both to the constructor. No null
   * check is made here, unlike in OfflineDialogNavigatorFactory.
   */
  public static OfflineDialogNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigator(activityProvider.get(), activityNavigatorFactoryProvider.get());
  }

  /**
   * Only stores both Providers; nothing is resolved until get().
   */
  public static OfflineDialogNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigator_Factory(activityProvider, activityNavigatorFactoryProvider);
  }

  /**
   * Builds from values the caller already holds, with no Provider lookup.
   */
  public static OfflineDialogNavigator newOfflineDialogNavigator(Words2UXBaseActivity activity,
      Words2UXActivityNavigatorFactory activityNavigatorFactory) {
    return new OfflineDialogNavigator(activity, activityNavigatorFactory);
  }
}
