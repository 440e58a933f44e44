/*
 * Dagger factory that builds a W2MoveProtocol from two providers. Each get() asks both providers
 * again, so every instance receives whatever they return at that moment.
 */
package com.meldelix.words2.moves.protocol;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2MoveProtocol_Factory implements Factory<W2MoveProtocol> {
  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W2MoveProtocol_Factory(
      Provider<GameCenter> gameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as an exception inside get().
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W2MoveProtocol get() {
    // GameCenter is fetched first, then ExceptionLogger, matching the constructor's parameter
    // order.
    return new W2MoveProtocol(gameCenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<W2MoveProtocol> create(
      Provider<GameCenter> gameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Static entry point equivalent to calling the constructor.
    return new W2MoveProtocol_Factory(gameCenterProvider, exceptionLoggerProvider);
  }
}
