/*
 * A Dagger Factory that builds CreateGameSearchUserNameNavigator from providers for the activity,
 * the error-dialog navigator and the game navigator.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameSearchUserNameNavigator_Factory
    implements Factory<CreateGameSearchUserNameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;

  public CreateGameSearchUserNameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
  }

  @Override
  public CreateGameSearchUserNameNavigator get() {
    return new CreateGameSearchUserNameNavigator(
        activityProvider.get(), errorDialogNavigatorProvider.get(), gameNavigatorProvider.get());
  }

  /**
   * Only stores the providers in a new factory; nothing is resolved until get runs.
   */
  public static Factory<CreateGameSearchUserNameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider) {
    return new CreateGameSearchUserNameNavigator_Factory(
        activityProvider, errorDialogNavigatorProvider, gameNavigatorProvider);
  }
}
