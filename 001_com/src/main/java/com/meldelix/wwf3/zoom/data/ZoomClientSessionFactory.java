/*
 * Factory for ZoomClientSession. It takes the exception logger from an injected Provider and the
 * relay from the caller, checks both for null, and builds a new session on each create call.
 */
package com.meldelix.wwf3.zoom.data;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ZoomClientSessionFactory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public ZoomClientSessionFactory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 1);
  }

  public ZoomClientSession create(PublishRelay<ZoomMessage> zoomRelay) {
    return new ZoomClientSession(
        checkNotNull(exceptionLoggerProvider.get(), 1), 
        checkNotNull(zoomRelay, 2));
  }

  /**
   * argumentIndex only labels the error message: 1 for the logger and 2 for the relay.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
