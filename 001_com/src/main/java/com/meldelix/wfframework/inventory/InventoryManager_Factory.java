/*
 * Dagger factory that builds a new InventoryManager on every call to get. It pulls each of the
 * four dependencies from its provider at that moment rather than when the factory is created. The
 * manager's constructor registers it with the event bus for three event types, so each call to get
 * also produces another registered listener.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryManager_Factory implements Factory<InventoryManager> {
  private final Provider<InventoryRepository> repositoryProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;

  public InventoryManager_Factory(Provider<InventoryRepository> repositoryProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {  
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null provider goes unnoticed until get calls it.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public InventoryManager get() {  
    return new InventoryManager(repositoryProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  public static Factory<InventoryManager> create(Provider<InventoryRepository> repositoryProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {  
    return new InventoryManager_Factory(repositoryProvider, userCenterProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
