/*
 * Dagger factory that builds a navigator from an injected activity provider.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TilesetCompletionDialogNavigator_Factory implements Factory<TilesetCompletionDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public TilesetCompletionDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final TilesetCompletionDialogNavigator get() {
    // The activity is fetched from the provider on every get, so each navigator receives whatever
    // activity the provider returns at that moment.
    return new TilesetCompletionDialogNavigator(activityProvider.get());
  }

  public static Factory<TilesetCompletionDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new TilesetCompletionDialogNavigator_Factory(activityProvider);
  }
}
