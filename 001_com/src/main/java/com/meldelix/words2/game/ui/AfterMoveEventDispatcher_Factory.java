/*
 * Dagger factory that builds a new AfterMoveEventDispatcher on each get() call from three
 * providers. Each call pulls values from the providers, and the dispatcher's constructor registers
 * its own observer, so every get() adds one more listener to GameObservers.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterMoveEventDispatcher_Factory implements Factory<AfterMoveEventDispatcher> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public AfterMoveEventDispatcher_Factory(Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public final AfterMoveEventDispatcher get() {  
    // The provider order must match the constructor's parameters: event bus, observers, game
    // center.
    return new AfterMoveEventDispatcher(eventBusProvider.get(), gameObserversProvider.get(), gameCenterProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; nothing is constructed until get()
   * runs.
   */
  public static Factory<AfterMoveEventDispatcher> create(Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {  
    return new AfterMoveEventDispatcher_Factory(eventBusProvider, gameObserversProvider, gameCenterProvider);
  }
}
