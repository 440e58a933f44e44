package com.meldelix.words2.block.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh BlockUsersManager on every get(), so singleton scoping has to
 * come from the component around it, not from this class.
 */
public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<WFApplication> applicationProvider;
  private final Provider<NetworkAccountManager> networkAccountManagerProvider;

  public BlockUsersManager_Factory(
      Provider<EventBus> eventBusProvider, Provider<WFApplication> applicationProvider, Provider<NetworkAccountManager> networkAccountManagerProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.networkAccountManagerProvider = networkAccountManagerProvider;
  }

  @Override
  public BlockUsersManager get() {    return new BlockUsersManager(eventBusProvider.get(), applicationProvider.get(), networkAccountManagerProvider.get());  }

  /**
   * Static entry point the component uses to wire the three providers without calling the
   * constructor directly.
   */
  public static Factory<BlockUsersManager> create(
      Provider<EventBus> eventBusProvider, Provider<WFApplication> applicationProvider, Provider<NetworkAccountManager> networkAccountManagerProvider) {  
    return new BlockUsersManager_Factory(eventBusProvider, applicationProvider, networkAccountManagerProvider);
  }

  /**
   * Proxies {@link BlockUsersManager#BlockUsersManager(EventBus, WFApplication, NetworkAccountManager)} constructor. This method does not participate in injection and should not be used outside of injection.
   *
   *     This should only be used in generated code. This method does not have the same loading semantics of the constructor or {@code get()}
   * and thus can break the singleton property if used incorrectly.
   */
  public static BlockUsersManager newBlockUsersManager(
    EventBus eventBus, WFApplication application, NetworkAccountManager networkAccountManager) {
    return new BlockUsersManager(eventBus, application, networkAccountManager);
  }
}
