package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Creates CreateGameSearchUserNameNavigator instances; it holds no state and forwards the activity
 * and both navigators from the caller unchanged.
 */
public final class CreateGameSearchUserNameNavigatorFactory {
  @Inject
  public CreateGameSearchUserNameNavigatorFactory() {
  }

  public final CreateGameSearchUserNameNavigator create(Words2UXBaseActivity activity,
      CreateGameErrorDialogNavigator errorDialogNavigator, GameNavigator gameNavigator) {
    return new CreateGameSearchUserNameNavigator(
        activity,
        errorDialogNavigator,
        gameNavigator);
  }
}
