/*
 * A Dagger Factory that yields a CreateGameErrorDialogNavigatorFactory, handing it the three
 * providers themselves rather than values obtained from them.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameErrorDialogNavigatorFactory_Factory
    implements Factory<CreateGameErrorDialogNavigatorFactory> {
  /**
   * Stored unresolved and passed on as they are, including the provider for the very type this
   * factory produces.
   */
  private final Provider<CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider;
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public CreateGameErrorDialogNavigatorFactory_Factory(
      Provider<CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.searchUserNameNavigatorFactoryProvider = searchUserNameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  @Override
  public final CreateGameErrorDialogNavigatorFactory get() {
    return new CreateGameErrorDialogNavigatorFactory(
      searchUserNameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider      );
  }

  /**
   * Static entry point that only wraps the providers in a new factory; it neither caches nor
   * checks them.
   */
  public static Factory<CreateGameErrorDialogNavigatorFactory> create(
      Provider<CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new CreateGameErrorDialogNavigatorFactory_Factory(
        searchUserNameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider);
  }
}
