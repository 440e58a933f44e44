/*
 * Builds CreateSoloPlayNavigator instances by combining per-call arguments with injected services.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateSoloPlayNavigatorFactory {
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Keeps the providers unresolved; the services are fetched only when create runs.
   */
  @Inject
  public CreateSoloPlayNavigatorFactory(Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * The activity and both navigators come from the caller. The game create manager and event bus
   * are taken from their providers on each call, and every call returns a new navigator.
   */
  public CreateSoloPlayNavigator create(Words2UXBaseActivity activity, GameNavigator gameNavigator,
      CreateGameErrorDialogNavigator errorDialogNavigator) {  
    CreateSoloPlayNavigator instance = new CreateSoloPlayNavigator(
        activity, 
        gameNavigator, 
        errorDialogNavigator, 
        gameCreateManagerProvider.get(), 
        eventBusProvider.get());
    return instance;
  }
}
