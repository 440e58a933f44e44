/*
 * Builds a W3DailyDripManager for dependency injection. It holds one Provider per constructor
 * argument and asks each for its value only when get() is called. create is a static shortcut to
 * the constructor. The factory itself builds a new manager on every get(), so any single-instance
 * behaviour comes from how the injector scopes it.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.dailydrip.data.DailyDripRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyDripManager_Factory implements Factory<W3DailyDripManager> {
  /**
   * Providers are kept unresolved, so dependencies are fetched lazily at each get() and not when
   * the factory is built.
   */
  private final Provider<DailyDripRepository> repositoryProvider;

  private final Provider<W3DailyDripEOSConfig> eosConfigProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DailyDripManager_Factory(
      Provider<DailyDripRepository> repositoryProvider,
      Provider<W3DailyDripEOSConfig> eosConfigProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * The arguments follow the manager constructor's parameter order exactly; the providers are
   * queried in that order, so each dependency is built in this sequence.
   */
  @Override
  public W3DailyDripManager get() {
    return new W3DailyDripManager(
        repositoryProvider.get(),
        eosConfigProvider.get(),
        popupManagerProvider.get(),
        mysteryBoxManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get());
    }

  /**
   * Equivalent to the public constructor, but it returns the Factory interface type, so callers
   * need not name this class.
   */
  public static Factory<W3DailyDripManager> create(
      Provider<DailyDripRepository> repositoryProvider,
      Provider<W3DailyDripEOSConfig> eosConfigProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DailyDripManager_Factory(
        repositoryProvider,
        eosConfigProvider,
        popupManagerProvider,
        mysteryBoxManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider);
    }
}
