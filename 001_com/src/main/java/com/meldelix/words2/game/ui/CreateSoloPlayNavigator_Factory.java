/*
 * Dagger provider that builds a CreateSoloPlayNavigator entirely from providers. This includes the
 * activity and the two navigators, which CreateSoloPlayNavigatorFactory instead takes as call
 * arguments. Each get call resolves all five providers and builds a new navigator; create wraps
 * the constructor.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an auto-generated factory class to introduce new Navigator objects with
 * individualized contexts.
 */
public final class CreateSoloPlayNavigator_Factory implements Factory<CreateSoloPlayNavigator> {
  /**
   * Supplies the activity the navigator will use; it is resolved afresh for every navigator.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public CreateSoloPlayNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    this.activityProvider = activityProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Provider values are passed in the navigator constructor's order: activity, game navigator,
   * error dialog navigator, game create manager, event bus.
   */
  @Override public CreateSoloPlayNavigator get() {  
    return new CreateSoloPlayNavigator(
        activityProvider.get(), 
        gameNavigatorProvider.get(), 
        errorDialogNavigatorProvider.get(), 
        gameCreateManagerProvider.get(), 
        eventBusProvider.get());
  }

  /**
   * Returns a new instance typed as the Factory interface.
   */
  public static Factory<CreateSoloPlayNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    return new CreateSoloPlayNavigator_Factory(
        activityProvider, 
        gameNavigatorProvider, 
        errorDialogNavigatorProvider, 
        gameCreateManagerProvider, 
        eventBusProvider);
  }
}
