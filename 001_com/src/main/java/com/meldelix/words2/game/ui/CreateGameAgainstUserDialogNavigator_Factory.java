/*
 * Dagger factory that builds a CreateGameAgainstUserDialogNavigator directly from four providers,
 * one of which supplies the activity. Each get() resolves all four providers and constructs a
 * separate navigator. It is an alternative to the hand-written factory, which takes the activity
 * as a call argument.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigator_Factory implements Factory<CreateGameAgainstUserDialogNavigator> {
  /**
   * The activity comes from a provider here, so this path needs a graph that can supply a
   * Words2UXBaseActivity.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public CreateGameAgainstUserDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider) {  
    this.activityProvider = activityProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public final CreateGameAgainstUserDialogNavigator get() {  
    // The argument order follows the constructor: activity, game-creation navigator factory, user
    // center, game center.
    return new CreateGameAgainstUserDialogNavigator(activityProvider.get(), navigatorFactoryProvider.get(), userCenterProvider.get(), gameCenterProvider.get());
  }

  public static Factory<CreateGameAgainstUserDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider) {  
    // Stores the providers without resolving any of them.
    return new CreateGameAgainstUserDialogNavigator_Factory(activityProvider, navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
  }
}
