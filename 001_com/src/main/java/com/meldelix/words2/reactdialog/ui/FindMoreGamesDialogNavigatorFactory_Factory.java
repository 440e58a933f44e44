/*
 * Supplies FindMoreGamesDialogNavigatorFactory instances to the Dagger graph. Each get() hands the
 * new object the dialog-factory Provider itself rather than a resolved value, so the navigator
 * factory decides when a dialog factory is actually obtained.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesDialogNavigatorFactory_Factory implements Factory<FindMoreGamesDialogNavigatorFactory> {
  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  public FindMoreGamesDialogNavigatorFactory_Factory(
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public FindMoreGamesDialogNavigatorFactory get() {
    return new FindMoreGamesDialogNavigatorFactory(dialogFactoryProvider);
  }

  /**
   * Only wraps the given Provider; no navigator factory is built until get() is called.
   */
  public static Factory<FindMoreGamesDialogNavigatorFactory> create(
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    return new FindMoreGamesDialogNavigatorFactory_Factory(dialogFactoryProvider);
  }
}
