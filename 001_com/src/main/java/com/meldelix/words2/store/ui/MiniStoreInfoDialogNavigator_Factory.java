/*
 * Creates MiniStoreInfoDialogNavigator instances for injection, taking the activity and the mini
 * store navigator from their providers on each get call. create is a static shortcut for the
 * constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniStoreInfoDialogNavigator_Factory implements Factory<MiniStoreInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  public MiniStoreInfoDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
  }

  @Override
  public MiniStoreInfoDialogNavigator get() {
    // Every call returns a new navigator built from fresh provider values.
    return new MiniStoreInfoDialogNavigator(activityProvider.get(), miniStoreDialogNavigatorProvider.get());
  }

  public static Factory<MiniStoreInfoDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider) {
    return new MiniStoreInfoDialogNavigator_Factory(activityProvider, miniStoreDialogNavigatorProvider);
  }
}
