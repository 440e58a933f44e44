/*
 * Dagger provider for CreateSoloPlayNavigatorFactory that stores two providers and hands them on.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSoloPlayNavigatorFactory_Factory implements Factory<CreateSoloPlayNavigatorFactory> {
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreateSoloPlayNavigatorFactory_Factory(Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Passes the providers themselves rather than their values, so the created factory resolves them
   * later in its create method; each call builds a new factory.
   */
  @Override public CreateSoloPlayNavigatorFactory get() {  
    return new CreateSoloPlayNavigatorFactory(
        gameCreateManagerProvider, 
        eventBusProvider);
  }

  /**
   * Static shorthand for the constructor with the same two providers.
   */
  public static Factory<CreateSoloPlayNavigatorFactory> create(Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    return new CreateSoloPlayNavigatorFactory_Factory(gameCreateManagerProvider, eventBusProvider);
  }
}
