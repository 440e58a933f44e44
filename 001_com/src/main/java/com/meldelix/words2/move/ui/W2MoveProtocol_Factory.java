/*
 * A Dagger factory that builds W2MoveProtocol from an exception logger provider and a MoveManager
 * provider, resolving both on each get() call.
 */
package com.meldelix.words2.move.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.move.domain.MoveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2MoveProtocol_Factory implements Factory<W2MoveProtocol> {
  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<MoveManager> moveManager;

  public W2MoveProtocol_Factory(
      Provider<ExceptionLogger> exceptionLogger,
      Provider<MoveManager> moveManager) {
    this.exceptionLogger = exceptionLogger;
    this.moveManager = moveManager;
  }

  @Override
  public W2MoveProtocol get() {
    // Constructs a new protocol on every call, so whether protocols share one MoveManager depends
    // on that provider's scope.
    return new W2MoveProtocol(exceptionLogger.get(), moveManager.get());
  }

  public static Factory<W2MoveProtocol> create(Provider<ExceptionLogger> exceptionLogger, Provider<MoveManager> moveManager) {
    return new W2MoveProtocol_Factory(exceptionLogger, moveManager);
  }

  public static W2MoveProtocol newW2MoveProtocol(ExceptionLogger exceptionLogger, MoveManager moveManager) {
    // Builds the protocol directly from concrete instances, skipping the providers.
    return new W2MoveProtocol(exceptionLogger, moveManager);
  }
}
