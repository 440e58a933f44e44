/*
 * Dagger factory for W2MoveProtocol that holds providers for the exception logger and the move
 * manager. get and provideInstance resolve both providers on every call and build a new protocol
 * each time, so nothing is cached. create only wraps the two providers. newW2MoveProtocol builds a
 * protocol straight from instances that have already been resolved.
 */
package com.meldelix.wwf3.move.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.move.domain.MoveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2MoveProtocol_Factory implements Factory<W2MoveProtocol> {
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<MoveManager> moveManagerProvider;

  public W2MoveProtocol_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.moveManagerProvider = moveManagerProvider;
  }

  @Override
  public W2MoveProtocol get() {
    return provideInstance(exceptionLoggerProvider, moveManagerProvider);
  }

  public static W2MoveProtocol_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    return new W2MoveProtocol_Factory(exceptionLoggerProvider, moveManagerProvider);
  }

  public static W2MoveProtocol newW2MoveProtocol(ExceptionLogger exceptionLogger,
      MoveManager moveManager) {
    return new W2MoveProtocol(exceptionLogger, moveManager);
  }

  public static W2MoveProtocol provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    // The exception logger is resolved before the move manager, matching the constructor's
    // parameter order.
    return new W2MoveProtocol(exceptionLoggerProvider.get(), moveManagerProvider.get());
  }
}
