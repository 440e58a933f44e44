/*
 * Builds a CommsChannelManager for Dagger from seven providers, one per constructor argument,
 * passed in the same order the constructor takes them.
 */
package com.meldelix.words2.managers;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelManager_Factory implements Factory<CommsChannelManager> {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  /**
   * Supplies the value bound under the name is_tablet; get() unboxes it into the constructor's
   * boolean.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public CommsChannelManager_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These checks only run when Java assertions are enabled, so nulls can otherwise slip through
    // until get() is called.
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CommsChannelManager get() {
    // Each call asks every provider again and constructs a new manager, which refreshes its
    // channel and registers for events in its constructor.
    return new CommsChannelManager(userCenterProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), applicationProvider.get(), serverTimeProviderProvider.get(), isTabletProvider.get(), configManagerProvider.get());
  }

  public static Factory<CommsChannelManager> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Static entry point that wraps the providers in a new factory without creating a manager yet.
    return new CommsChannelManager_Factory(userCenterProvider, eventBusProvider, exceptionLoggerProvider, applicationProvider, serverTimeProviderProvider, isTabletProvider, configManagerProvider);
  }
}
