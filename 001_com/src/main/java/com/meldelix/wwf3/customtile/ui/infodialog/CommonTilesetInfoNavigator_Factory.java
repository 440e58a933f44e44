/*
 * Builds CommonTilesetInfoNavigator instances for Dagger from a provider of the activity the
 * navigator will open the dialog on.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTilesetInfoNavigator_Factory implements Factory<CommonTilesetInfoNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public CommonTilesetInfoNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final CommonTilesetInfoNavigator get() {
    // Each get makes a new navigator and asks the provider again; whether the activity is shared
    // depends on that provider.
    return new CommonTilesetInfoNavigator(activityProvider.get());
  }

  public static Factory<CommonTilesetInfoNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new CommonTilesetInfoNavigator_Factory(activityProvider);
  }
}
