/*
 * Builds W3DependencyManager for Dagger from four providers: repository, config, event bus and
 * protocol. get resolves each provider and passes the results to the constructor.
 * newW3DependencyManager takes instances that are already resolved, and create builds this
 * factory.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DependencyManager_Factory implements Factory<W3DependencyManager> {
  /**
   * The field names are shorter than the constructor's parameter names but keep the same order:
   * repository, config, bus, protocol.
   */
  public final Provider<DependencyRepository> repositoryProvider;

  public final Provider<DependencyEOSConfig> configProvider;

  public final Provider<EventBus> busProvider;

  public final Provider<DependencyProtocol> protocolProvider;

  public W3DependencyManager_Factory(Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider, Provider<EventBus> busProvider,
      Provider<DependencyProtocol> protocolProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.busProvider = busProvider;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public W3DependencyManager get() {
    return provideInstance(repositoryProvider, configProvider, busProvider, protocolProvider);
  }

  public static W3DependencyManager_Factory create(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider, Provider<EventBus> busProvider,
      Provider<DependencyProtocol> protocolProvider) {
    return new W3DependencyManager_Factory(repositoryProvider, configProvider, busProvider, protocolProvider);
  }

  public static W3DependencyManager newW3DependencyManager(DependencyRepository dependencyRepository, DependencyEOSConfig dependencyEOSConfig, EventBus eventBus, DependencyProtocol dependencyProtocol) {
    return new W3DependencyManager(dependencyRepository, dependencyEOSConfig, eventBus, dependencyProtocol);
  }

  public static W3DependencyManager provideInstance(Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider, Provider<EventBus> busProvider,
      Provider<DependencyProtocol> protocolProvider) {
    // Each provider is asked once per call, left to right with the repository first. A null from
    // any of them is passed on unchecked.
    return new W3DependencyManager(repositoryProvider.get(), configProvider.get(), busProvider.get(), protocolProvider.get());
  }
}
