/*
 * Creates a BlockUsersManager from Providers for the event bus, the application and the remote
 * service. Each get() builds a new manager, whose constructor reads the saved blocked-user list
 * from preferences.
 */
package com.meldelix.wfframework.block;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<WFApplication> applicationProvider;
  private final Provider<IRemoteService> remoteServiceProvider;

  public BlockUsersManager_Factory(
      Provider<EventBus> eventBusProvider, 
      Provider<WFApplication> applicationProvider, 
      Provider<IRemoteService> remoteServiceProvider) {
    // These asserts are checked only when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public final BlockUsersManager get() {
    // Providers are resolved on each call, in the order of the constructor's parameters.
    return new BlockUsersManager(eventBusProvider.get(), applicationProvider.get(), remoteServiceProvider.get());
  }

  public static Factory<BlockUsersManager> create(
      Provider<EventBus> eventBusProvider, 
      Provider<WFApplication> applicationProvider, 
      Provider<IRemoteService> remoteServiceProvider) {
    return new BlockUsersManager_Factory(eventBusProvider, applicationProvider, remoteServiceProvider);
  }
}
