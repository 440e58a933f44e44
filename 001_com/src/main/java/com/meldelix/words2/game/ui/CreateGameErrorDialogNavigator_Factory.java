/*
 * A Dagger Factory that builds a CreateGameErrorDialogNavigator directly from four providers, the
 * activity included. It serves injection sites that need the navigator itself rather than the
 * factory that takes the activity as an argument.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameErrorDialogNavigator_Factory
    implements Factory<CreateGameErrorDialogNavigator> {
  /**
   * Unlike CreateGameErrorDialogNavigatorFactory.create, where the caller passes the activity,
   * this path takes the activity from the object graph, so it depends on a Words2UXBaseActivity
   * binding being available.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<CreateGameSearchUserNameNavigatorFactory>
      searchUserNameNavigatorFactoryProvider;
  private final Provider<CreateGameErrorDialogNavigatorFactory>
      errorDialogNavigatorFactoryProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public CreateGameErrorDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameSearchUserNameNavigatorFactory>
          searchUserNameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory>
          errorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.searchUserNameNavigatorFactoryProvider = searchUserNameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  /**
   * Resolves all four providers on each call, so each navigator gets fresh lookups and every
   * caller receives a new instance.
   */
  @Override public CreateGameErrorDialogNavigator get() {
    return new CreateGameErrorDialogNavigator(
        activityProvider.get(),
        searchUserNameNavigatorFactoryProvider.get(),
        errorDialogNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them, leaving every lookup until get runs.
   */
  public static Factory<CreateGameErrorDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameSearchUserNameNavigatorFactory>
          searchUserNameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory>
          errorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new CreateGameErrorDialogNavigator_Factory(
        activityProvider,
        searchUserNameNavigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        gameNavigatorFactoryProvider);
  }
}
