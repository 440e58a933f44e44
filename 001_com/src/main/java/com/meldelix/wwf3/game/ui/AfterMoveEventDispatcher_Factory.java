/*
 * Dagger factory that builds AfterMoveEventDispatcher from three providers. get resolves every
 * provider again on each call and constructs a new dispatcher, and each new dispatcher registers
 * its own observer in its constructor. create wraps the providers into a factory, and
 * newAfterMoveEventDispatcher builds from already resolved dependencies.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameObservers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterMoveEventDispatcher_Factory implements Factory<AfterMoveEventDispatcher> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<GameObservers> gameObserversProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public AfterMoveEventDispatcher_Factory(Provider<EventBus> eventBusProvider, Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public AfterMoveEventDispatcher get() {  
    // Each call returns a separate instance; nothing is cached here.
    return provideInstance(eventBusProvider, gameObserversProvider, gameCenterProvider);  }

  public static AfterMoveEventDispatcher_Factory create(Provider<EventBus> eventBusProvider, Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {  
    return new AfterMoveEventDispatcher_Factory(eventBusProvider, gameObserversProvider, gameCenterProvider);
  }

  public static AfterMoveEventDispatcher newAfterMoveEventDispatcher(EventBus eventBus, GameObservers gameObservers, GameCenter gameCenter) {
    return new AfterMoveEventDispatcher(eventBus, gameObservers, gameCenter);
  }

  public static AfterMoveEventDispatcher provideInstance(Provider<EventBus> eventBusProvider, Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {
    // Providers are resolved in argument order: event bus, observers, then game center.
    return new AfterMoveEventDispatcher(eventBusProvider.get(), gameObserversProvider.get(), gameCenterProvider.get());
  }
}
