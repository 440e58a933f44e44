/*
 * Builds a new CreateSoloPlayNavigator on each get call. Each of its five dependencies is pulled
 * from its provider at that moment, and the members injector is then run on the constructed
 * object. The static create method and the constructor take the same arguments and yield the same
 * factory. No navigator instance is cached, so every get returns a distinct object with its own
 * entryPoint state.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CreateSoloPlayNavigator_Factory implements Factory<CreateSoloPlayNavigator> {
  /**
   * Applied after construction to fill any injectable fields or methods that the constructor does
   * not set.
   */
  private final MembersInjector<CreateSoloPlayNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreateSoloPlayNavigator_Factory(
      MembersInjector<CreateSoloPlayNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // These checks only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert errorDialogNavigatorProvider != null;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CreateSoloPlayNavigator get() {
    // The providers are queried on every call, so whether the activity or game center is shared
    // between navigators depends on each provider's scoping, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateSoloPlayNavigator(
            activityProvider.get(),
            gameCenterProvider.get(),
            gameNavigatorProvider.get(),
            errorDialogNavigatorProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * A static shorthand that forwards all arguments to the constructor unchanged.
   */
  public static Factory<CreateSoloPlayNavigator> create(
      MembersInjector<CreateSoloPlayNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new CreateSoloPlayNavigator_Factory(
        membersInjector,
        activityProvider,
        gameCenterProvider,
        gameNavigatorProvider,
        errorDialogNavigatorProvider,
        eventBusProvider);
  }
}
