/*
 * Builds CreateGameErrorDialogNavigator instances for a given activity: the caller supplies the
 * activity and the three collaborators come from injected providers.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameErrorDialogNavigatorFactory {
  private final Provider<CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider;
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * Its own type arrives as a Provider, which lets this factory depend on itself without being
   * built during its own construction.
   */
  @Inject
  public CreateGameErrorDialogNavigatorFactory(
      Provider<CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.searchUserNameNavigatorFactoryProvider = searchUserNameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  /**
   * Each call resolves the providers anew, so the navigator receives whatever instances they hand
   * out at that moment.
   */
  public final CreateGameErrorDialogNavigator create(Words2UXBaseActivity activity) {
    return new CreateGameErrorDialogNavigator(
        activity,
        searchUserNameNavigatorFactoryProvider.get(),
        errorDialogNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get());
  }
}
