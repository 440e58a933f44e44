/*
 * Dependency-injection factory that creates ZLogManager from providers of the log provider, server
 * time provider and event bus. get and provideInstance call each provider once per instance and
 * pass the results to the constructor. The constructor registers the new manager with the event
 * bus as a side effect. newZLogManager does the same from plain arguments.
 */
package com.meldelix.wwf3.log.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.log.data.WFLogProvider;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLogManager_Factory implements Factory<ZLogManager> {
  public final Provider<WFLogProvider> logProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public final Provider<EventBus> eventBusProvider;

  public ZLogManager_Factory(
      Provider<WFLogProvider> logProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<EventBus> eventBusProvider) {
    this.logProvider = logProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZLogManager get() {
    return provideInstance(logProvider, serverTimeProvider, eventBusProvider);
  }

  public static ZLogManager_Factory create(
      Provider<WFLogProvider> logProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<EventBus> eventBusProvider) {
    return new ZLogManager_Factory(logProvider, serverTimeProvider, eventBusProvider);
  }

  public static ZLogManager newZLogManager(WFLogProvider logProvider,
      ServerTimeProvider serverTimeProvider, EventBus eventBus) {
    return new ZLogManager(logProvider, serverTimeProvider, eventBus);
  }

  public static ZLogManager provideInstance(Provider<WFLogProvider> logProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<EventBus> eventBusProvider) {
    // A new ZLogManager, and so a new event-bus registration, results from every call here.
    return new ZLogManager(logProvider.get(), serverTimeProvider.get(), eventBusProvider.get());
  }
}
