/*
 * Supplies FindMoreGamesDialogNavigator instances to Dagger. It keeps an activity Provider and a
 * dialog-factory Provider, and each get() resolves both and passes the resulting objects to a new
 * navigator.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesDialogNavigator_Factory implements Factory<FindMoreGamesDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  public FindMoreGamesDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    this.activityProvider = activityProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public FindMoreGamesDialogNavigator get() {
    // Both providers are resolved at this moment, so each navigator is bound to whichever activity
    // and dialog factory the providers yield when get() runs.
    return new FindMoreGamesDialogNavigator(activityProvider.get(), dialogFactoryProvider.get());
  }

  /**
   * Stores the Providers only; nothing is resolved until get().
   */
  public static Factory<FindMoreGamesDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    return new FindMoreGamesDialogNavigator_Factory(activityProvider, dialogFactoryProvider);
  }
}
