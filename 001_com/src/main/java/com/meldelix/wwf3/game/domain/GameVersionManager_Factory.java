/*
 * Dagger factory for GameVersionManager. It stores three providers, and get resolves each one once
 * to construct a new manager. Constructing the manager loads the supported versions and registers
 * it for CONFIG_REFRESHED. create wraps the providers in a factory, and newGameVersionManager
 * builds from values already in hand.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameVersionManager_Factory implements Factory<GameVersionManager> {
  public final Provider<WFApplication> applicationProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GameVersionManager_Factory(
      Provider<WFApplication> applicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GameVersionManager get() {
    return provideInstance(applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }

  public static GameVersionManager_Factory create(
      Provider<WFApplication> applicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GameVersionManager_Factory(
        applicationProvider, eventBusProvider, exceptionLoggerProvider);
  }
  
  public static GameVersionManager newGameVersionManager(
      WFApplication application, EventBus bus, ExceptionLogger exceptionLogger) {
    return new GameVersionManager(
        application, bus, exceptionLogger);
  }

  /**
   * Resolves the providers in constructor order. If one of them throws, no manager is built and
   * nothing is registered on the bus.
   */
  public static GameVersionManager provideInstance(
      Provider<WFApplication> applicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GameVersionManager(
        applicationProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get());
  }
}
