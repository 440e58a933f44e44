/*
 * Dagger factory for GameVersionManager. create() stores providers for the application, event bus
 * and exception logger, and get() resolves them and constructs a new manager, which reads its
 * versions and registers for config events during construction.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameVersionManager_Factory implements Factory<GameVersionManager> {
  private final Provider<WFApplication> applicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GameVersionManager_Factory(
      Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * The factory caches nothing, so each call constructs another manager and registers another
   * event handler. A single shared instance depends on the component applying the Singleton scope.
   */
  @Override
  public GameVersionManager get() {
    return newGameVersionManager(
        applicationProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<GameVersionManager> create(
      Provider<WFApplication> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GameVersionManager_Factory(
        applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }

  public static GameVersionManager newGameVersionManager(
      WFApplication application, EventBus eventBus, ExceptionLogger exceptionLogger) {
    return new GameVersionManager(application, eventBus, exceptionLogger);
  }
}
