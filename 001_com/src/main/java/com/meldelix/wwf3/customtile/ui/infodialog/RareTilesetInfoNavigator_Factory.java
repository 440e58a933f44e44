/*
 * Builds RareTilesetInfoNavigator instances for Dagger from a provider of the activity the
 * navigator will open the dialog on.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RareTilesetInfoNavigator_Factory implements Factory<RareTilesetInfoNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public RareTilesetInfoNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final RareTilesetInfoNavigator get() {
    // Each get makes a new navigator and asks the provider again; whether the activity is shared
    // depends on that provider.
    return new RareTilesetInfoNavigator(activityProvider.get());
  }

  public static Factory<RareTilesetInfoNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new RareTilesetInfoNavigator_Factory(activityProvider);
  }
}
