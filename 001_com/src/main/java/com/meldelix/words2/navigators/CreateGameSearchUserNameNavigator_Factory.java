/*
 * Builds CreateGameSearchUserNameNavigator for Dagger. It holds one provider for each constructor
 * dependency, plus a members injector. Each get() asks every provider for a value, constructs a
 * navigator from those values, and then injects members into it. create is the static entry that
 * bundles the five arguments into a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGameSearchUserNameNavigator_Factory
    implements Factory<CreateGameSearchUserNameNavigator> {
  private final MembersInjector<CreateGameSearchUserNameNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> againstUserDialogNavigatorProvider;

  public CreateGameSearchUserNameNavigator_Factory(
      MembersInjector<CreateGameSearchUserNameNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> againstUserDialogNavigatorProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled. With them
    // off, a null provider surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert errorDialogNavigatorProvider != null;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert againstUserDialogNavigatorProvider != null;
    this.againstUserDialogNavigatorProvider = againstUserDialogNavigatorProvider;
  }

  @Override
  public CreateGameSearchUserNameNavigator get() {
    // Nothing is cached here, so every call yields a new navigator; each provider decides whether
    // its own value is shared or new. The argument order must match the constructor: activity,
    // error dialog navigator, game navigator, against-user navigator.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateGameSearchUserNameNavigator(
            activityProvider.get(),
            errorDialogNavigatorProvider.get(),
            gameNavigatorProvider.get(),
            againstUserDialogNavigatorProvider.get()));
  }

  public static Factory<CreateGameSearchUserNameNavigator> create(
      MembersInjector<CreateGameSearchUserNameNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> againstUserDialogNavigatorProvider) {
    return new CreateGameSearchUserNameNavigator_Factory(
        membersInjector,
        activityProvider,
        errorDialogNavigatorProvider,
        gameNavigatorProvider,
        againstUserDialogNavigatorProvider);
  }
}
