/*
 * Builds ZoomClientSession instances. On each create call it pulls the exception logger, the
 * "wf_autovalue_gson" Gson, the serializer and the event bus from their providers, while the
 * caller supplies the relay. Whether those calls return shared or fresh objects depends on how
 * each provider is bound.
 */
package com.meldelix.words2.zoom.data;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.serialization.ISerializer;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ZoomClientSessionFactory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<EventBus> eventBusProvider;

  @Inject
  public ZoomClientSessionFactory(Provider<ExceptionLogger> exceptionLoggerProvider, @Named("wf_autovalue_gson") Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider, Provider<EventBus> eventBusProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call builds a separate session bound to the given relay.
   */
  public final ZoomClientSession create(PublishRelay<ZoomMessage> zoomRelay) {
    return new ZoomClientSession(exceptionLoggerProvider.get(),
        gsonProvider.get(),
        serializerProvider.get(),
        eventBusProvider.get(),
        zoomRelay);
  }
}
