/*
 * Dagger Factory for ZoomClientSessionFactory. It hands over the four providers themselves rather
 * than their values, so nothing is resolved until ZoomClientSessionFactory.create runs.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ZoomClientSessionFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider, Provider<EventBus> eventBusProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each get returns a new ZoomClientSessionFactory that wraps the same four providers.
   */
  @Override
  public final ZoomClientSessionFactory get() {
    return new ZoomClientSessionFactory(exceptionLoggerProvider, gsonProvider, serializerProvider, eventBusProvider);
  }

  /**
   * Static entry point that simply wraps the given providers in a new instance of this factory.
   */
  public static Factory<ZoomClientSessionFactory> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider, Provider<EventBus> eventBusProvider) {
    return new ZoomClientSessionFactory_Factory(exceptionLoggerProvider, gsonProvider, serializerProvider, eventBusProvider);
  }
}
