package com.meldelix.words2.navigators;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for CreateGameAgainstUserDialogNavigator that resolves every dependency anew on
 * each get() call.
 */
public final class CreateGameAgainstUserDialogNavigator_Factory
    implements Factory<CreateGameAgainstUserDialogNavigator> {
  private final MembersInjector<CreateGameAgainstUserDialogNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;

  public CreateGameAgainstUserDialogNavigator_Factory(
      MembersInjector<CreateGameAgainstUserDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider) {
    // The asserts are active only with assertions enabled, so otherwise a null provider surfaces
    // only when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert createGameAgainstUserNavigatorProvider != null;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public CreateGameAgainstUserDialogNavigator get() {
    // The providers are called in constructor argument order, and the constructed instance then
    // gets member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateGameAgainstUserDialogNavigator(
            activityProvider.get(),
            createGameAgainstUserNavigatorProvider.get(),
            userCenterProvider.get(),
            gameCenterProvider.get()));
  }

  /**
   * This is the static entry point the generated component uses, and it is the same as calling the
   * constructor.
   */
  public static Factory<CreateGameAgainstUserDialogNavigator> create(
      MembersInjector<CreateGameAgainstUserDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider) {
    return new CreateGameAgainstUserDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        createGameAgainstUserNavigatorProvider,
        userCenterProvider,
        gameCenterProvider);
  }
}
